/*
 * Covers Starting_Activity's buttons against the stub server. Privacy opens WebActivity on the
 * config's privacy page, and more apps and share send VIEW and chooser intents. Back starts
 * StartPage while the screen stays, and Start opens MainActivity and finishes the screen. With no
 * network, privacy and more apps only show a toast.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Starting_Activity's Privacy, More apps, Share, back and Start. */
@RunWith(RobolectricTestRunner.class)
public class Starting_ActivityTest extends AppTestSupport {

    @Test
    public void privacyMoreAppsBackAndStart() throws Exception {
        Starting_Activity screen = Robolectric.buildActivity(Starting_Activity.class).setup().get();

        screen.findViewById(R.id.privacy_btn).performClick();
        // open builds the started WebActivity from its intent, so the URL its WebView last loaded
        // can be read.
        WebActivity web = open(nextStarted());
        assertEquals(serverUrl() + "/pages/privacy_policy", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        screen.findViewById(R.id.more_btn).performClick();
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(serverUrl() + "/pages/more_apps", more.getDataString());

        // Back starts StartPage but keeps this screen, so Start can still be pressed on it.
        screen.onBackPressed();
        assertEquals(StartPage.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareAsksForStorageThenSendsTheStoreLink() {
        Starting_Activity screen = Robolectric.buildActivity(Starting_Activity.class).setup().get();

        // Without the storage permission the first tap only asks for it; Robolectric records the
        // request and starts the permission request intent.
        screen.findViewById(R.id.share_btn).performClick();
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.share_btn).performClick();
        // With read permission granted, the tap starts a chooser wrapping an ACTION_SEND with the
        // store link as text and an image stream.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // the media store refuses the next image (no write permission): the link is still shared
        long next = ContentUris.parseId(share.getParcelableExtra(Intent.EXTRA_STREAM)) + 1;
        // The next saved image is expected at the last id plus one; a supplier that throws for
        // that uri makes writing the image fail.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, next), () -> { throw new SecurityException(); });
        screen.findViewById(R.id.share_btn).performClick();
        share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        // The failed image leaves the share without an EXTRA_STREAM.
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void offlinePrivacyAndMoreAppsOnlyToast() {
        Starting_Activity screen = Robolectric.buildActivity(Starting_Activity.class).setup().get();
        // The network goes offline only after setup, so the screen is built online and only the
        // clicks see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        screen.findViewById(R.id.privacy_btn).performClick();
        screen.findViewById(R.id.more_btn).performClick();

        // There is one toast per click, the last with the offline text, and no activity was
        // started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
