/*
 * Checks AppOpenManger's foreground behaviour. A pause, stop, restart, start, resume cycle of a
 * plain activity stands in for the app coming back. The first manager has an empty ad id and a
 * cached banner PNG under Utilss.OPEN_AD_BANNER_NAME, so the return shows a dialog whose image
 * counts an open-ad click and whose close button reports one close. A second manager is given an
 * ad id, allowed to load, and then the next return must end in exactly one close for its own
 * listener.
 */
package com.belvelia.global_phone_call.free2022.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Coming back to the foreground shows the app-open ad, or the cached open-ad banner when none is loaded. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenMangerTest extends AppTestSupport {

    /**
     * Counts only the callbacks the test asserts on; the rest are empty.
     */
    static class Counter implements GoogleAdListener {
        int closes, openClicks;

        @Override public void OnAdClose() { closes++; }
        @Override public void OnBannerAdClick() { }
        @Override public void OnNativeAdClick() { }
        @Override public void OnInterstitialAdClick() { }
        @Override public void OnOpenAdClick() { openClicks++; }
        @Override public void OnUserReward() { }
    }

    @Test
    public void foregroundShowsBannerWithoutAdThenTheAd() throws Exception {
        // The banner file is written before any manager exists, so the fallback can find it at the
        // first return to the foreground.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), Utilss.OPEN_AD_BANNER_NAME))) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Counter noAd = new Counter();
        // Construction alone is enough; the test keeps no reference and only observes the
        // listener.
        new AppOpenManger(app, noAd, "", "");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        // Walks the activity fully out of and back into the foreground; the banner dialog is
        // expected right after resume.
        screen.pause().stop().restart().start().resume();
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        banner.findViewById(R.id.ad_banner_image).performClick();
        assertEquals(1, noAd.openClicks);
        banner.findViewById(R.id.ad_banner_close).performClick();
        waitFor(() -> true);
        assertEquals(1, noAd.closes);

        Counter withAd = new Counter();
        new AppOpenManger(app, withAd, "ca-app-pub-3940256099942544/9257395921", "");
        // Lets the ad load finish before the return that should show it.
        waitFor(() -> true);
        screen.pause().stop().restart().start().resume();
        waitFor(() -> withAd.closes == 1);
        // One more idle after the wait, then the equality check, rejects a second close arriving
        // later.
        waitFor(() -> true);
        assertEquals(1, withAd.closes);
    }
}
