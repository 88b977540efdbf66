/*
 * Drives Splash_Activity against the stub server. A normal launch stores the config's URLs and ad
 * id and downloads both banners. A failing or keyless config still moves on, and with no network a
 * retry dialog holds the screen until the network returns. The @Before clears what awaitAppStart
 * waited for, so every value checked is one this screen wrote.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;


/** The launch screen fetches and stores the remote config, downloads the banners, shows its ad, then moves on. */
@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest extends AppTestSupport {

    /** App fetched this config and banners at start (awaitAppStart): forget them, so what follows is the screen's. */
    @Before
    public void forgetAppConfig() {
        // commit is synchronous, so the preferences are empty before the test builds the activity.
        app.getSharedPreferences("Minigame", Context.MODE_PRIVATE).edit().clear().commit();
        new File(app.getCacheDir(), Utilss.OPEN_AD_BANNER_NAME).delete();
        new File(app.getCacheDir(), Utilss.INTERSTITIAL_AD_BANNER_NAME).delete();
    }

    @Test
    public void launchStoresConfigAndLeavesForLoginOrStartPage() throws Exception {
        // On this first launch no storage or contacts permission is granted, and the screen leaves
        // for SplashActivity.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Expected URLs are the stub server's base plus a fixed page path, so they follow whatever
        // port the server took.
        assertEquals(serverUrl() + "/pages/privacy_policy", Utilss.getPrivayPolicyUrl(app));
        assertEquals(serverUrl() + "/pages/play_game", Utilss.getCustomTabUrl1(app));
        assertEquals(serverUrl() + "/pages/more_apps", Utilss.getMoreAppsUrl(app));
        assertEquals("ca-app-pub-3940256099942544/1033173712", Utilss.getAdmobInterstitialId1(app));
        assertEquals(serverUrl() + "/images/telephonecall.png", Utilss.getTelephoneCall(app));
        // The banners are written in the background, so the test waits until both files are
        // non-empty rather than checking once.
        waitFor(() -> new File(app.getCacheDir(), Utilss.INTERSTITIAL_AD_BANNER_NAME).length() > 0
                && new File(app.getCacheDir(), Utilss.OPEN_AD_BANNER_NAME).length() > 0);

        // With these permissions granted, the same launch leaves for StartPage instead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        assertEquals(StartPage.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configErrorOrConfigWithoutItsKeysStillMovesOn() {
        // The config URL is a JVM-wide system property, so each pass points it elsewhere and
        // finally restores it for later tests.
        String url = System.getProperty(StubServer.CONFIG_GLOBAL_URL);
        // no custom banner in the ad's place, so the screen moves on once no ad is shown
        app.getSharedPreferences("Minigame", Context.MODE_PRIVATE).edit().putBoolean(Utilss.ENABLE_BACKUP_INTERSTIAL, false).commit();
        try {
            // a 404, then a JSON object that has none of the config's keys
            for (String path : new String[] {"/json/global/missing.json", "/api/"}) {
                System.setProperty(StubServer.CONFIG_GLOBAL_URL, serverUrl() + path);
                Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
                // Both failures end as success does: SplashActivity starts and the splash
                // finishes.
                assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
                assertTrue(splash.isFinishing());
            }
        } finally {
            System.setProperty(StubServer.CONFIG_GLOBAL_URL, url);
        }
        // Neither answer stored a privacy URL, so the value cleared in forgetAppConfig stays
        // empty.
        assertEquals("", Utilss.getPrivayPolicyUrl(app));
    }

    @Test
    public void offlineShowsRetryDialogThatLoadsConfigOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection; the real network info is kept so
        // it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);

        Robolectric.buildActivity(Splash_Activity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btnretry));
        assertTrue(dialog.isShowing());

        // A retry while still offline hides the dialog, and within 300 ms of main-looper time the
        // dialog is back with no config fetched.
        dialog.findViewById(R.id.btnretry).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(dialog.isShowing());
        assertEquals("", Utilss.getPrivayPolicyUrl(app));

        // Once the network is back, the same retry fetches the config: the dialog stays hidden,
        // SplashActivity starts and the privacy URL is stored.
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btnretry).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(serverUrl() + "/pages/privacy_policy", Utilss.getPrivayPolicyUrl(app));
    }
}
