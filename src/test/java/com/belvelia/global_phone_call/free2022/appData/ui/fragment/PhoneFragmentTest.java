/*
 * Checks the call path from PhoneFragment. CallSteps.dialer opens the dialer, dial enters a
 * country code and number, and confirmRate or rateDialog works the CallRateDialog. The first test
 * follows a confirmed call to ConversationActivity and checks the extras it carries. The second
 * drives WebRtc2SipInterface's IM login with bad and then good credentials to see when a toast or
 * a call follows. The third sets a balance below one minute's rate and checks that the call button
 * neither places a call nor spends credits.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CallSteps;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.ConversationActivity;
import com.belvelia.global_phone_call.free2022.appData.widget.CallRateDialog;
import com.highsip.webrtc2sip.common.WebRtc2SipInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The dial pad's call path, from the rate lookup through the confirm dialog to the SIP call, and its refusal. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentTest extends AppTestSupport {

    @Test
    public void confirmedCallLogsInAndOpensTheCallScreen() throws Exception {
        PhoneFragment phone = CallSteps.dialer();
        // The number is typed with a leading 0, which the phone extra below expects dropped:
        // 2071234567.
        CallSteps.dial(phone, "+44", "02071234567");

        CallSteps.confirmRate(phone);
        Intent call = CallSteps.started(ConversationActivity.class);

        // The IM connection must already be up by the time the call screen has been started.
        assertTrue(WebRtc2SipInterface.getConnectStatus());
        assertEquals(App.getAppComponent().preferenceHelper().getSipAccount(), call.getStringExtra("caller"));
        assertFalse(call.getStringExtra("roomID").isEmpty());
        // Worked: the callee is "91", then country code 44, then the number 2071234567, giving
        // 91442071234567.
        assertEquals("91442071234567", call.getStringExtra("callee"));
        assertEquals("out", call.getStringExtra("direction"));
        assertEquals("2071234567", call.getStringExtra("phone"));
        assertEquals("44", call.getStringExtra("countryCode"));
        assertEquals("GB", call.getStringExtra("iso"));
        assertEquals("United Kingdom", call.getStringExtra("countryName"));
        assertEquals(10, call.getIntExtra("rate", 0));
    }

    @Test
    public void imLoginActsOnlyForAWaitingCallAndAFailureIsRetriedOnce() {
        PhoneFragment phone = CallSteps.dialer();
        CallSteps.dial(phone, "+44", "2071234567");
        String sip = App.getAppComponent().preferenceHelper().getSipAccount();
        String password = App.getAppComponent().preferenceHelper().getPassword();
        // From here every IM login fails, because the credentials are empty.
        WebRtc2SipInterface.setUUidAndPassword("", "");   // the IM server refuses every login
        WebRtc2SipInterface.connectIMServers();           // one that no call waits for: no toast, no retry
        // Three seconds of main-looper time let any failure handling run before the toast count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ShadowToast.shownToastCount());

        // Confirming the rate starts a login that the call waits for; after 5 s exactly one toast
        // is expected, even though the failure is retried.
        CallSteps.confirmRate(phone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ShadowToast.shownToastCount());

        // a later login that no call waits for places none
        WebRtc2SipInterface.setUUidAndPassword(sip, password);
        WebRtc2SipInterface.connectIMServers();
        // Idling runs this login's callbacks before assertNoCallStarted checks that no call screen
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNoCallStarted();
    }

    @Test
    public void callWithTooFewCreditsForAMinuteIsRefused() {
        PhoneFragment phone = CallSteps.dialer();
        // 5 credits is below the 10 credits/min rate for +44, so the dialog should report zero
        // minutes.
        App.getAppComponent().preferenceHelper().setToTalCredits(5);
        CallSteps.dial(phone, "+44", "2071234567");

        CallRateDialog dialog = CallSteps.rateDialog(phone);
        assertEquals("Remaining :0 mins", ((TextView) dialog.findViewById(R.id.tv_min)).getText().toString());
        View call = dialog.findViewById(R.id.tv_call);
        // The button is disabled; the raw down and up touch events below check that a touch still
        // places no call.
        assertFalse(call.isEnabled());
        call.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        call.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs anything the touch posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNoCallStarted();
        assertEquals(5, App.getAppComponent().preferenceHelper().getTotalCredits());
    }

    private void assertNoCallStarted() {
        // Loops until getNextStartedActivity returns null, so every activity started during the
        // test is checked, not only the last one.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
