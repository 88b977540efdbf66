/*
 * Exercises StartPage on the stub server's config. Back and the start button each lead to their
 * next screen, and each link opens its config URL in a VIEW intent. The native-ad slot falls back
 * to the config's banner, and rating hides the rate row once the activity is resumed again.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** StartPage's start and back go through their ads to MainActivity and Exit_Activity; links; rate row. */
@RunWith(RobolectricTestRunner.class)
public class StartPageTest extends AppTestSupport {

    @Test
    public void backOpensExitThenStartOpensMain() {
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();

        // Back starts Exit_Activity but leaves StartPage open, so the same page can then take the
        // start button, which does finish it.
        page.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.iv_start_btn).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is given a points extra; only its presence is checked.
        assertTrue(main.hasExtra("points"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void linksOpenTheirUrls() {
        // without a native ad unit the slot shows the config's own banner
        app.getSharedPreferences("Minigame", Context.MODE_PRIVATE).edit().putString(Utilss.ADMOB_NATIVE_ID1, "").commit();
        // Links and page names are paired by index, and each click's intent is consumed by one
        // nextStarted.
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        int[] links = {R.id.tv_play_game, R.id.tv_play_win, R.id.tv_play_Earn, R.id.rel_play_privacy};
        String[] pages = {"play_game", "play_win", "play_earn", "privacy_policy"};
        for (int i = 0; i < links.length; i++) {
            page.findViewById(links[i]).performClick();
            Intent tab = nextStarted();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals(serverUrl() + "/pages/" + pages[i], tab.getDataString());
        }
        LinearLayout nativeSlot = page.findViewById(R.id.lin_native_ad);
        // The banner may be added only after the looper runs, so the test waits for an ImageView
        // as the slot's first child.
        waitFor(() -> nativeSlot.getChildAt(0) instanceof ImageView);
        nativeSlot.getChildAt(0).performClick();
        assertEquals(serverUrl() + "/pages/native_ad", nextStarted().getDataString());
    }

    @Test
    public void ratingHidesTheRateRowOnNextResume() {
        // Utilss keeps the preferences of the first App in this JVM; each test has a new App, as no process has.
        Utilss.preferences = app.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        // The editor is replaced along with the preferences, since writes through the old one
        // would go to the first App's file.
        Utilss.editor = Utilss.preferences.edit();
        ActivityController<StartPage> controller = Robolectric.buildActivity(StartPage.class).setup();
        View row = controller.get().findViewById(R.id.rel_play_Rate);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the store page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());

        // A full pause-to-resume cycle is needed because the row's visibility changes on the next
        // resume, not when the dialog is answered.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, row.getVisibility());
    }
}
