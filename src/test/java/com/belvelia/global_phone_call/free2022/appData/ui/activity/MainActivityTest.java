/*
 * Starts MainActivity as StartPage would and checks the dialogs and requests it triggers on
 * start-up. The controller is kept in a field so tearDown can destroy whatever instance is still
 * open. tearDown also clears Glob.mPoints, a static that carries push points from SplashActivity
 * to MainActivity and would otherwise leak into the next test. The first test covers a first
 * start; the second covers a restart after feedback and a raised minimum version.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.Glob;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.service.MyFirebaseMessagingService;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.AccountFragment;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.PhoneFragment;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.ContinuousSignInDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.FeedbackReplyDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.NoticeDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity hosts the dialer and its start-up dialogs, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * Null when a test fails before starting MainActivity; the second test reassigns it after
     * destroying its first instance.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Static state outlives the test, so a later start would otherwise pick up the 50 points
        // stored here.
        Glob.mPoints = "";
    }

    @Test
    public void opensOnTheDialerClaimsPushPointsAndTheNewUserDayAndUploadsTheToken() {
        String uuid = signUp().getUuid();
        PreferenceHelperImpl prefs = App.getAppComponent().preferenceHelper();
        // A push's "points" extra reaches SplashActivity, which keeps it for StartPage to hand to MainActivity.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("points", "50")).create().destroy();
        // Passes whatever SplashActivity left in Glob.mPoints ("50" here) as the points extra.
        main = start(Glob.mPoints);

        assertTrue(content() instanceof PhoneFragment);
        assertEquals("Welcome! Check in every day and spin the lucky wheel to earn free credits for your calls.",
                text(showing(NoticeDialog.class), R.id.tv_msg));
        // A first start with the installed version still allowed shows no update prompt.
        assertFalse(isShowing(UpdateDialog.class));

        CreditsDialog push = showing(CreditsDialog.class);
        assertEquals("+50 Credits", text(push, R.id.tv_credits));
        push.findViewById(R.id.tv_get_it).performClick();
        // The claim goes through the server, so the test polls for 500 + 50 = 550.
        waitFor(() -> prefs.getTotalCredits() == 550);

        ContinuousSignInDialog checkIn = showing(ContinuousSignInDialog.class);
        assertEquals("Day 1", text(checkIn, R.id.tv));
        checkIn.findViewById(R.id.tv_done).performClick();
        CreditsDialog day = showing(CreditsDialog.class);
        assertEquals("+100 Credits", text(day, R.id.tv_credits));
        // 550 after the push points plus 100 for day one gives 650.
        assertEquals(650, prefs.getTotalCredits());

        // A new FCM token handed to the messaging service must reach the server as updateFcmToken
        // with this account's uuid.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-" + uuid);
        waitFor(() -> sent("updateFcmToken").stream().anyMatch(r -> uuid.equals(r.get("uuid").getAsString())
                && ("token-" + uuid).equals(r.get("fcmToken").getAsString())));

        main.get().findViewById(R.id.iv_menu_gif).performClick();
        waitFor(() -> content() instanceof AccountFragment);
    }

    @Test
    public void nextStartShowsTheFeedbackReplyAndTheUpdateButNotTheCheckInAgain() {
        signUp();
        main = start("");
        main.get().findViewById(R.id.iv_menu_gif).performClick();
        waitFor(() -> content() instanceof AccountFragment);
        ((AccountFragment) content()).sendFeedback("Calls to Ghana drop");
        waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        // The first instance is destroyed so the next start runs the start-up logic again from
        // scratch.
        main.pause().stop().destroy();
        // The minVersion a login stores from the server is now above the installed version.
        App.getAppComponent().preferenceHelper()
                .setMinVersion((int) Util.getAppVersionCode(app) + 1);
        // Clears the record of dialogs shown during the first start, so the checks below only see
        // this start's dialogs.
        ShadowDialog.reset();

        main = start("");

        FeedbackReplyDialog reply = showing(FeedbackReplyDialog.class);
        // Waits until the reply dialog's content includes the reply view.
        waitFor(() -> reply.findViewById(R.id.tv_reply) != null);
        assertEquals("Calls to Ghana drop", text(reply, R.id.tv_feedback));
        assertEquals("Thank you for your feedback. We have read it and will use it to improve the app.",
                text(reply, R.id.tv_reply));
        assertTrue(isShowing(UpdateDialog.class));
        // Day one was already checked in on the first start, so no check-in dialog appears again.
        assertFalse(isShowing(ContinuousSignInDialog.class));
    }

    /** Opens MainActivity as StartPage does, with the push points it was handed. */
    private ActivityController<MainActivity> start(String points) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("points", points);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Runs pending transactions first, so a fragment swap committed by a click is in place before
     * the container is read.
     */
    private Fragment content() {
        main.get().getSupportFragmentManager().executePendingTransactions();
        return main.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Dismissed dialogs stay in the shown-dialogs list, so isShowing is also checked on each
     * match.
     */
    private static boolean isShowing(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return true;
        }
        return false;
    }

    /**
     * Casts to TextView, so the id must name a text view inside the dialog's content.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
