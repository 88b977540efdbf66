/*
 * Checks that Thank_you_activity finishes both when its OK button is clicked and when back is
 * pressed.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import static org.junit.Assert.assertTrue;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** OK and back both close the task. */
@RunWith(RobolectricTestRunner.class)
public class Thank_you_activityTest extends AppTestSupport {

    @Test
    public void okAndBackCloseTheTask() {
        Thank_you_activity thanks = Robolectric.buildActivity(Thank_you_activity.class).setup().get();
        thanks.findViewById(R.id.exit_ok_btn).performClick();
        assertTrue(thanks.isFinishing());

        // A fresh activity is built for the back-key case because the first one is already
        // finishing after the click, so reusing it would pass whatever onBackPressed did.
        thanks = Robolectric.buildActivity(Thank_you_activity.class).setup().get();
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }
}
