/*
 * Checks the about screen in two steps: it reads the version label right after setup, then taps
 * the update check and waits for the toast saying the installed version is the latest.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppTestSupport {

    /** The installed version (the manifest's 2.0) and the update check's answer: 2.0 is the server's latest. */
    @Test
    public void showsTheVersionAndTheUpdateAnswer() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 2.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        screen.findViewById(R.id.tv_check_update).performClick();
        // The constant is compared first, so the check stays false instead of throwing while no
        // toast has been shown.
        waitFor(() -> "The current version is the latest version".equals(ShadowToast.getTextOfLatestToast()));
    }
}
