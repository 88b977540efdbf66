/*
 * Each test signs up a fresh account, starts ExtraCreditsActivity with a "type" extra, and polls
 * until the bonus text or the server's toast appears before checking the stored balance. The
 * expected balances imply that a new account starts at 500: 500 + 100 = 600 for click10, and 500 +
 * 50 = 550 for click5.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtraCreditsActivityTest extends AppTestSupport {

    @Before
    public void account() {
        // Runs before each test, so every bonus is claimed by an account that has collected
        // nothing yet and starts at the same balance.
        signUp();
    }

    /** Started with a type, the screen shows the bonus the server grants for it, and the balance takes it. */
    @Test
    public void showsTheGrantedBonus() {
        ExtraCreditsActivity screen = start("click10");
        TextView credits = screen.findViewById(R.id.tv_extra_credits);
        // The server answer arrives asynchronously, so the test waits for the text instead of
        // reading it right after setup.
        waitFor(() -> credits.getText().toString().equals("You get extra 100 credits."));
        assertEquals(600, App.getAppComponent().preferenceHelper().getTotalCredits());
        assertEquals("click10", App.getAppComponent().preferenceHelper().getExtraCreditsType());
    }

    /** The same bonus a second time that day is refused with the server's message, and nothing is shown or added. */
    @Test
    public void refusesABonusCollectedToday() {
        TextView first = start("click5").findViewById(R.id.tv_extra_credits);
        waitFor(() -> first.getText().toString().equals("You get extra 50 credits."));

        // A second instance with the same type on the same day, after the first claim has
        // completed.
        TextView again = start("click5").findViewById(R.id.tv_extra_credits);
        waitFor(() -> "This bonus has been collected today".equals(ShadowToast.getTextOfLatestToast()));
        // The refused claim leaves the text view empty, and the balance stays at 500 + 50 from the
        // first claim only.
        assertEquals("", again.getText().toString());
        assertEquals(550, App.getAppComponent().preferenceHelper().getTotalCredits());
    }

    /**
     * setup() drives the activity through create, start and resume, so the claim request is
     * already on its way when this returns.
     */
    private static ExtraCreditsActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtraCreditsActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ExtraCreditsActivity.class, intent).setup().get();
    }
}
