/*
 * Runs one full call from the dial pad and checks the call screen. The call screen's intent comes
 * from CallSteps and is launched by a controller the test keeps, so the activity can be torn down
 * later. It then checks the timer, the speaker and mute icons, the end-call intent, and the
 * keyguard coming back on destroy. It also checks the stored call record, the server's cdr entry
 * for the room, and the score prompt shown after the summary screen closes.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.widget.ScoreDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The call screen connects, counts the call time, toggles speaker and mute, and hangs up. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest extends AppTestSupport {

    @Test
    public void callConnectsCountsAndHangsUpWithRecordAndCdr() throws Exception {
        Intent call = CallSteps.call(CallSteps.dialer(), "+44", "2071234567");
        String roomId = call.getStringExtra("roomID");
        // The screen is built from the captured intent instead of with open, so the controller can
        // later drive pause, stop and destroy.
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, call).setup();
        ConversationActivity screen = controller.get();
        waitFor(() -> screen.isConnected);
        // the proximity setting, on by default, lifts the keyguard for the call
        KeyguardManager.KeyguardLock keyguard = app.getSystemService(KeyguardManager.class).newKeyguardLock("test");
        assertFalse(shadowOf(keyguard).isEnabled());

        // After 61 s of looper time, the timer reads 01:02; the stored talk time below is 62 000
        // ms to match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("01:02", ((TextView) screen.findViewById(R.id.tv_call_state)).getText().toString());

        ImageView speaker = screen.findViewById(R.id.iv_handsfree);
        ImageView mute = screen.findViewById(R.id.iv_mute);
        // Each tap swaps an icon: speaker goes on, then off again, while mute stays on.
        speaker.performClick();
        mute.performClick();
        assertEquals(R.mipmap.speakeron, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.muteon, shadowOf(mute.getDrawable()).getCreatedFromResId());
        speaker.performClick();
        assertEquals(R.mipmap.speaker, shadowOf(speaker.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.iv_hangup).performClick();
        Intent end = CallSteps.started(EndCallActivity.class);
        // The end-call intent carries isConnected true, and the call screen finishes itself on
        // hang-up.
        assertTrue(end.getBooleanExtra("isConnected", false));
        assertTrue(screen.isFinishing());
        // Driving the lifecycle to destroy is what re-enables the keyguard, checked right after.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(keyguard).isEnabled());

        String uuid = App.getAppComponent().preferenceHelper().getUUid();
        // Only this one call has been made on the fresh account, so exactly one record exists.
        List<PhoneRecordBean> records = App.getAppComponent().dbHelper().getAllPhoneRecord(uuid);
        assertEquals(1, records.size());
        PhoneRecordBean record = records.get(0);
        assertEquals("2071234567", record.getPhone());
        assertEquals(roomId, record.getRoomId());
        // The record keeps the talk time in milliseconds and the withheld credits, asserted as 2 *
        // 10.
        assertEquals(62_000, record.getConversationTime());
        assertEquals(2 * 10, record.getWithholding());

        JsonObject request = new JsonObject();
        request.addProperty("uuid", uuid);
        request.addProperty("sip", App.getAppComponent().preferenceHelper().getSipAccount());
        request.addProperty("password", App.getAppComponent().preferenceHelper().getPassword());
        request.addProperty("roomId", roomId);
        // The request sends the account's uuid, sip and password with the room id; the server
        // answers code 0 and gives the phone as country code and number run together without a
        // plus.
        JsonObject cdr = post("cdr", request);
        assertEquals(0, cdr.get("code").getAsInt());
        assertEquals("442071234567", cdr.getAsJsonObject("data").get("phone").getAsString());

        // after a call of 50 s or more, closing the end-of-call screen asks MainActivity for the score prompt
        EndCallActivity summary = open(end);
        summary.findViewById(R.id.tv_close).performClick();
        showing(ScoreDialog.class);
    }
}
