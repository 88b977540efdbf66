/*
 * Drives the account screen end to end. It signs up an account, builds MainActivity, opens the
 * account fragment from the menu button and waits until that fragment is resumed. It checks the
 * three header texts against the signed-up account, then clicks each link in turn. After every
 * click it reads the next started intent, so each assertion sees what that one click launched.
 * accountScreen polls the fragment manager, and text reads a TextView's current string.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CountryRateActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SettingActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The account screen, opened from MainActivity's menu, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest extends AppTestSupport {

    @Test
    public void showsTheAccountAndOpensItsLinks() {
        // The returned account supplies the expected SIP number and invite code; the package name
        // feeds the store and market links checked below.
        LoginBean account = signUp();
        String pkg = app.getPackageName();
        // setup() runs create, start and resume, so the menu view exists and is attached before it
        // is clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.iv_menu_gif).performClick();
        View screen = accountScreen(main.get());

        assertEquals("Account:" + account.getSip(), text(screen, R.id.tv_account));
        // A fresh sign-up is expected to show a balance of 500 credits here.
        assertEquals("500", text(screen, R.id.tv_credits));
        assertEquals("InviteCode:" + account.getInviteCode(), text(screen, R.id.tv_invite_code));

        // Each click is followed by exactly one nextStarted() read, pairing every assertion with
        // the click just before it, so clicks and reads must stay in step.
        screen.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.findViewById(R.id.tv_price).performClick();
        assertEquals(CountryRateActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.findViewById(R.id.privacy_policy).performClick();
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

        screen.findViewById(R.id.tv_feeback).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the share text is pinned to the store link for this package; any wording
        // before it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + pkg));
        screen.findViewById(R.id.tv_rate_us).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());
        screen.findViewById(R.id.tv_about).performClick();
        Intent moreApps = nextStarted();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // The more-apps page is expected at the test server's address, so this check follows
        // whatever serverUrl() returns.
        assertEquals(serverUrl() + "/pages/more_apps", moreApps.getDataString());

        // Ends the activity's lifecycle so nothing from this test keeps running into the next.
        main.pause().stop().destroy();
    }

    private static View accountScreen(MainActivity main) {
        // A one-element array lets the lambda store the fragment it found, since a lambda can only
        // capture effectively final locals.
        Fragment[] account = new Fragment[1];
        // Polls until the fragment in main_content is an AccountFragment and resumed; the
        // assignment inside the condition keeps the last fragment seen so its view can be
        // returned.
        waitFor(() -> (account[0] = main.getSupportFragmentManager().findFragmentById(R.id.main_content))
                instanceof AccountFragment && account[0].isResumed());
        return account[0].getView();
    }

    private static String text(View screen, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
