/*
 * Runs the three ways out of Exit_Activity in one test, each on a freshly built activity. Yes and
 * back start Thank_you_activity and finish the screen, and No starts StartPage and finishes it.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Exit_Activity's Yes and back lead (after the ad) to the thank-you screen, No back to StartPage. */
@RunWith(RobolectricTestRunner.class)
public class Exit_ActivityTest extends AppTestSupport {

    @Test
    public void yesAndBackThankNoReturnsToStartPage() {
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // nextStarted runs the main looper until the app starts an activity, so this assertion
        // holds once any ad step before the start has passed. Intents are taken off the queue in
        // the order they were started.
        exit.findViewById(R.id.btn_yes).performClick();
        assertEquals(Thank_you_activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btn_no).performClick();
        assertEquals(StartPage.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.onBackPressed();
        assertFalse(exit.isFinishing());          // the back ad is on screen until dismissed
        // Only after the looper has run on past the ad does Thank_you_activity start and the
        // screen finish.
        assertEquals(Thank_you_activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
