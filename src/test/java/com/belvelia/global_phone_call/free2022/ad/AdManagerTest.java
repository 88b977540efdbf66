/*
 * Drives AdManager's static interstitial, back-interstitial, native and banner paths against a
 * small Screen activity that counts the listener callbacks it gets. The setup empties both
 * interstitial slots and zeroes the close count so that each test starts from nothing loaded. The
 * tests then check how many times OnAdClose fires for each show path, that a cached PNG is shown
 * as a fallback dialog, and that native and banner loads fill the screen's slot without ever
 * reporting a close.
 */
package com.belvelia.global_phone_call.free2022.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Each show path ends in exactly one OnAdClose; load calls never call it; slots fall back to the custom banner. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest extends AppTestSupport {

    /**
     * The single ad unit id used for every load that is meant to succeed. An empty id is passed
     * where a test wants the load to yield no ad.
     */
    private static final String AD_ID = "ca-app-pub-3940256099942544/1033173712";

    /** A screen that counts the ad events it hears. */
    public static class Screen extends Activity implements GoogleAdListener {
        /**
         * Incremented only by the matching callbacks below, and read directly by the assertions.
         * closes is reset in the setup.
         */
        int closes, interstitialClicks, nativeClicks;
        /**
         * The activity's whole content view, used as the container that native and banner loads
         * fill.
         */
        LinearLayout slot;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            slot = new LinearLayout(this);
            setContentView(slot);
        }

        @Override public void OnAdClose() { closes++; }
        @Override public void OnBannerAdClick() { }
        @Override public void OnNativeAdClick() { nativeClicks++; }
        @Override public void OnInterstitialAdClick() { interstitialClicks++; }
        @Override public void OnOpenAdClick() { }
        @Override public void OnUserReward() { }
    }

    private Screen screen;

    @Before
    public void emptySlots() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        // a show with the flag off empties a slot that an earlier test may have filled
        AdManager.showInterstitialAd(screen, false, false);
        AdManager.backShowInterstitialAd(screen, false);
        // Flag-off shows report a close (the first test expects one from backShowInterstitialAd
        // with the flag off), so the count is zeroed after the emptying shows.
        screen.closes = 0;
    }

    @Test
    public void everyShowPathClosesExactlyOnce() {
        AdManager.loadGoogleInterstitialAds(screen, AD_ID, "", true);
        // An always-true condition is used here only to let the load finish before the show.
        waitFor(() -> true);
        AdManager.showInterstitialAd(screen, true, false);
        assertEquals(0, screen.closes);          // a loaded ad is on screen until dismissed
        waitFor(() -> screen.closes == 1);

        AdManager.backLoadGoogleInterstitialAds(screen, AD_ID, "", true);
        waitFor(() -> true);
        AdManager.backShowInterstitialAd(screen, false);
        assertEquals(2, screen.closes);          // enable flag off

        AdManager.showInterstitialAd(screen, true, false);
        assertEquals(3, screen.closes);          // nothing loaded, no backup

        // Letting pending work run once more checks that no earlier path delivers a late second
        // close.
        waitFor(() -> true);
        assertEquals(3, screen.closes);
    }

    @Test
    public void backupBannerClosesOnceWhenDismissed() throws Exception {
        Bitmap banner = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(screen.getCacheDir(), Utilss.INTERSTITIAL_AD_BANNER_NAME))) {
            banner.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AdManager.showInterstitialAd(screen, true, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ad_banner_image).performClick();
        assertEquals(1, screen.interstitialClicks);
        assertEquals(0, screen.closes);

        dialog.findViewById(R.id.ad_banner_close).performClick();
        // The close is checked after pending work runs, since it may arrive after the click
        // handler returns.
        waitFor(() -> true);
        assertEquals(1, screen.closes);
    }

    @Test
    public void loadsNeverCloseAndSlotsFallBackToTheCustomBanner() {
        LinearLayout slot = screen.slot;
        AdManager.loadGoogleInterstitialAds(screen, "", "", true);
        AdManager.backLoadGoogleInterstitialAds(screen, AD_ID, "", true);
        AdManager.loadGoogleNativeAd(screen, AD_ID, "http://127.0.0.1/banner.png", slot, true);
        // The later checks only look at child 0, so this wait pins the slot to a single child
        // before the type is checked.
        waitFor(() -> slot.getChildCount() == 1);
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);

        AdManager.loadBanner(screen, AD_ID, slot);
        waitFor(() -> slot.getChildAt(0) instanceof AdView);

        AdManager.loadGoogleNativeAd(screen, "", "http://127.0.0.1/banner.png", slot, true);
        waitFor(() -> slot.getChildAt(0) instanceof ImageView);
        slot.getChildAt(0).performClick();
        assertEquals(1, screen.nativeClicks);
        assertEquals(0, screen.closes);
    }
}
