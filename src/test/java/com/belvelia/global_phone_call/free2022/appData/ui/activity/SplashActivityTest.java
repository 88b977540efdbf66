/*
 * Drives SplashActivity's permission gate. When granted, the button signs up on a first run and
 * stores the uuid, sip account, password and start-ad params before starting StartPage; a second
 * instance logs in with the stored account. When denied, a PermissionDialog appears, and its
 * button opens the app's system settings. Permission answers are delivered by answer, which
 * replies to the request the activity started.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.Splash.StartPage;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.AdsResBean;
import com.belvelia.global_phone_call.free2022.appData.widget.PermissionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/**
 * With the permissions granted the screen signs up (or logs in), stores the account and ad params, then opens
 * StartPage; denied, it shows the permission dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    /** No account from an earlier test: the screen must sign up. */
    @Before
    public void noAccountYet() {
        // Deleting a file that does not exist just returns false, so this is harmless on the first
        // test.
        new File(app.getFilesDir(), "account").delete();
    }

    @Test
    public void grantedSignsUpStoresAccountAndMovesOnThenLogsIn() {
        // All four permissions are granted before setup, so the button moves straight on to
        // signing up.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        DataManager data = App.getAppComponent().getDataManager();
        // No uuid is stored yet, which the later checks rely on to show the sign-up wrote one.
        assertEquals("", data.getUUid());

        first.get().findViewById(R.id.allowPermission).performClick();

        assertEquals(StartPage.class.getName(), nextStarted().getComponent().getClassName());
        String uuid = data.getUUid();
        assertFalse(uuid.isEmpty());
        assertFalse(data.getSipAccount().isEmpty());
        assertFalse(data.getPassword().isEmpty());
        // The stored start-ad params come from the ad request and contain its adStatus field.
        assertTrue(data.getStartAds().contains("adStatus"));

        // the next start logs in with the stored account instead of signing up again
        first.pause().stop().destroy();
        Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.allowPermission).performClick();
        assertEquals(StartPage.class.getName(), nextStarted().getComponent().getClassName());
        // The same uuid after the second start shows that it logged in rather than creating a new
        // account.
        assertEquals(uuid, data.getUUid());
    }

    @Test
    public void deniedShowsPermissionDialogThatOpensSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nothing granted the activity asks for permissions as it opens; that request is
        // denied here.
        answer(splash, nextStarted(), PackageManager.PERMISSION_DENIED);   // the request made on opening

        splash.findViewById(R.id.allowPermission).performClick();
        // A second denial, this time from the button, brings up the permission dialog.
        answer(splash, nextStarted(), PackageManager.PERMISSION_DENIED);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());
        // dismissed instead, the button asks again rather than moving on
        dialog.cancel();
        splash.findViewById(R.id.allowPermission).performClick();
        answer(splash, nextStarted(), PackageManager.PERMISSION_DENIED);
        // The same dialog is shown again after the new denial, and nothing has moved on to
        // StartPage.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_done).performClick();
        // The dialog's button opens the system's app-details settings screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());
        // No account was created at any point while permissions stayed denied.
        assertEquals("", App.getAppComponent().getDataManager().getUUid());
    }

    @Test
    public void adsAnswerWithoutDataMovesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextStarted();   // the permission request made on opening
        // An empty ad answer still leads on to StartPage instead of stopping on the splash.
        splash.getAdsResult(new AdsResBean());
        assertEquals(StartPage.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Answers a permission request the activity asked of the system, as the system's dialog does. */
    private static void answer(Activity activity, Intent request, int result) {
        // The activity's permission request shows up as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested permission receives the same result.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // Runs the work the activity posts in response, such as showing the dialog, before the
        // test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
