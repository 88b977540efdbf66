/*
 * Fullscreen entry screen with privacy, more-apps, share and start buttons, one native ad and two
 * interstitials. onCreate loads the native ad, and bindview routes all four buttons to the single
 * onClick switch; onResume requests the front and back interstitials with the second set of ad
 * unit ids. Start and Back store their target in FLAG before showing an interstitial, and
 * OnAdClose reads it to open MainActivity or StartPage. Privacy and more-apps first check
 * isOnline, while share checks storage read permission from API 23 up before building the share
 * intent.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelia.global_phone_call.free2022.Glob;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;

public class Starting_Activity extends AppCompatActivity implements View.OnClickListener, GoogleAdListener {

    ImageView privacy_btn, more_btn, share_btn, start_btn;
    boolean hasAndroidPermissions = false;

    /**
     * Pending target for OnAdClose: 1 is MainActivity after Start, 2 is StartPage after Back, and
     * 0 does nothing.
     */
    int FLAG = 0;

    SharedPreferences.Editor editor;
    LinearLayout lin_native_ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_);
        // Applied after setContentView to hide the status bar for this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        lin_native_ad = findViewById(R.id.lin_native_ad);
        AdManager.loadGoogleNativeAd(this, Utilss.getAdmobNativeId2(this), Utilss.getNativeAdBanner(this), lin_native_ad, true);

        bindview();
    }

    /**
     * Every button uses this activity as its listener, so each new button needs a lookup here and
     * a case in onClick.
     */
    private void bindview() {

        privacy_btn = findViewById(R.id.privacy_btn);
        privacy_btn.setOnClickListener(this);
        more_btn = findViewById(R.id.more_btn);
        more_btn.setOnClickListener(this);
        share_btn = findViewById(R.id.share_btn);
        share_btn.setOnClickListener(this);
        start_btn = findViewById(R.id.start_btn);
        start_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.privacy_btn:
                // Both web actions need a connection; without one only a short toast is shown and
                // nothing opens.
                if (isOnline()) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.more_btn:
                if (isOnline()) {
                    Utilss.openChromeCustomTabUrl(this, Utilss.getMoreAppsUrl(this));
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.share_btn:
                // Below API 23 permissions are granted at install, so share runs at once; from 23
                // up the runtime check decides.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    share();
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        share();
                    } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Asks the user for read access under request code 100; this branch does
                        // not call share itself.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                    }
                }

                break;
            case R.id.start_btn:
                // FLAG is set before the ad is shown so the close callback opens MainActivity.
                FLAG = 1;
                AdManager.showInterstitialAd(this, Utilss.getInterstial(this), Utilss.getBackupInterstial(this));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips super; after the back interstitial closes, FLAG 2 sends the user to StartPage
        // while this screen stays in the task.
        FLAG = 2;
        AdManager.backShowInterstitialAd(this, Utilss.getBackInterstial(this));
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which counts as offline; a
        // network that is still connecting counts as online.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Writes the launcher icon into MediaStore and attaches the returned URI as the stream, if the
     * insert gives one, with the store link as text. The title and description passed are null.
     */
    private void share() {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        String shareBody = getResources().getString(R.string.app_name) + " Created By :https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        ContentResolver contentResolver = getContentResolver();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String path = null;
        String imageUri = MediaStore.Images.Media.insertImage(contentResolver, bitmap, path, path);
        // insertImage returns null when the store write fails; the intent then carries only the
        // text while keeping the image type.
        if (imageUri != null) {
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        }
        // A null chooser title leaves the system's default heading.
        startActivity(Intent.createChooser(sharingIntent, null));
    }

    /**
     * Checks every permission without stopping early, so each one gets its log line; an empty list
     * gives true, and one denied out of three gives false.
     */
    public boolean hasPermissions(String... permissions) {
        boolean hasAllPermissions = true;
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                hasAllPermissions = false;

            }
        }
        return hasAllPermissions;
    }

    public boolean hasPermission(String permission) {
        // checkCallingOrSelfPermission also counts a calling process during IPC; outside one it
        // checks this app. The verdict is logged at verbose level under TAG.
        int res = checkCallingOrSelfPermission(permission);
        Log.v("TAG", "permission: " + permission + " = \t\t" + ((res == PackageManager.PERMISSION_GRANTED) ? "GRANTED" : "DENIED"));
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.loadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialId2(this), Utilss.getInterstitialAdBanner(this), Utilss.getInterstial(this));
        AdManager.backLoadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialBackId2(this), Utilss.getInterstitialAdBanner(this), Utilss.getBackInterstial(this));
    }

    @Override
    public void OnAdClose() {
        if (FLAG == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            // Hands Glob.mPoints to MainActivity and finishes this screen so Back there does not
            // return here.
            intent.putExtra("points", Glob.mPoints);
            startActivity(intent);
            finish();
        } else if (FLAG == 2) {
            startActivity(new Intent(this, StartPage.class));
        }
    }

    @Override
    public void OnNativeAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getNativeAdBannerCallback(this));
    }

    @Override
    public void OnBannerAdClick() {

    }

    @Override
    public void OnInterstitialAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getInterstitialAdBannerCallback(this));
    }

    @Override
    public void OnOpenAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getOpenAdBannerCallback(this));
    }

    @Override
    public void OnUserReward() {

    }
}
