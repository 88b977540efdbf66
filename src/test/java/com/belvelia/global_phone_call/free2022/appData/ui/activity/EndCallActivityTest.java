/*
 * Dials a UK number through the shared call steps, waits for the call to connect, lets four
 * seconds of main-looper time pass and hangs up. It then opens the EndCallActivity intent that the
 * hang-up started and checks each summary field. The expected balance is derived from the balance
 * read before dialing.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.PhoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** After a hang-up the summary shows the number, country, call time and what is left of the balance. */
@RunWith(RobolectricTestRunner.class)
public class EndCallActivityTest extends AppTestSupport {

    @Test
    public void summaryShowsTheCallJustEnded() throws Exception {
        PhoneFragment dialer = CallSteps.dialer();
        // Read before dialing, so the remaining balance checked at the end can be derived as this
        // value minus the one-minute charge.
        int balance = App.getAppComponent().preferenceHelper().getTotalCredits();
        ConversationActivity call = open(CallSteps.call(dialer, "+44", "2071234567"));
        waitFor(() -> call.isConnected);
        // Advances the paused main-looper clock so the call builds up duration before hang-up; the
        // summary below then reads 00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        call.findViewById(R.id.iv_hangup).performClick();

        // The hang-up does not open the summary itself; this picks up the intent it started for
        // EndCallActivity so open can build the screen from it.
        Intent end = CallSteps.started(EndCallActivity.class);
        EndCallActivity summary = open(end);
        assertEquals("+44 2071234567", text(summary, R.id.callNumber));
        assertEquals("United Kingdom", text(summary, R.id.callCountryName));
        assertEquals(R.drawable.gb, shadowOf(((ImageView) summary.findViewById(R.id.callCountry)).getDrawable())
                .getCreatedFromResId());
        assertEquals("00:05", text(summary, R.id.callDurationTime));
        // one minute at the UK rate of 10 was taken when the call was confirmed
        assertEquals(String.valueOf(balance - 10), text(summary, R.id.remainBalance));
    }

    /**
     * Casts the view to TextView, so the id must belong to a text view on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
