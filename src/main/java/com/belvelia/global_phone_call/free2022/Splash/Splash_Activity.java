/*
 * Splash flow that branches on connectivity before anything else. An offline start shows a
 * blocking retry dialog. Once online, the config request stores its values through Utilss,
 * downloads the ad banner images, and then starts an interstitial load and an app-open ad load
 * together. Every failure path (bad JSON, network error, app-open load failure) falls back to
 * AdManager.showInterstitialAd. The permission check done in onCreate decides where OnAdClose
 * sends the user.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.impl.utils.Preferences;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONObject;

/**
 * Entry screen. It starts the ad and networking SDKs and fetches the remote JSON config. After
 * storing the config it loads an interstitial and an app-open ad. It leaves only through OnAdClose
 * once an ad is dismissed or none is shown.
 */
public class Splash_Activity extends AppCompatActivity implements GoogleAdListener {
    public static final String TAG = "splash_act";
    /**
     * Set in onCreate. When it is false, OnAdClose opens SplashActivity; when it is true,
     * OnAdClose opens StartPage.
     */
    boolean hasAndroidPermissions;
    Preferences preferences;

    /**
     * Held in a field by OpenAppAds. On load this callback shows the app-open ad; on load failure
     * it falls back to an interstitial.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static InterstitialAd minterstitialAd;


    /**
     * The body is empty and super is not called, so the back key does nothing while the splash is
     * showing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hide Status Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_);

        // The initialization result is ignored. The ad loads later in this flow are not gated on
        // this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Initialized before either branch below can reach loadDataFromJson.
        AndroidNetworking.initialize(getApplicationContext());

        // The config request is made only after a connection is reported, either here or later
        // from the dialog's Retry button.
        if (!Utilss.isNetworkAvailable(this)) {
            showInternetDialog();
        } else {
            loadDataFromJson();
        }

        // Returns true only if all three permissions are granted. For example, if only contacts is
        // denied the result is false, and OnAdClose later opens SplashActivity.
        hasAndroidPermissions = hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);

    }

    /**
     * The dialog is non-cancelable, so the only way past it is Retry at a moment when a network is
     * available.
     */
    private void showInternetDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_internet_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        Button button = dialog.findViewById(R.id.btnretry);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Still offline: the dialog is dismissed and shown again after 300 ms, so each
                // failed retry briefly hides and then restores it.
                if (!Utilss.isNetworkAvailable(Splash_Activity.this)) {
                    dialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.show();
                        }
                    }, 300);
                } else {
                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, so the splash layout
                    // stays visible while the config loads.
                    loadDataFromJson();
                }
            }
        });
        dialog.show();
    }

    /**
     * Uses the config.global.url system property when it is set, and the built-in default
     * otherwise. The JSON is handled in onResponse, and any bad field drops into the catch block.
     */
    private void loadDataFromJson() {
        AndroidNetworking.get(System.getProperty("config.global.url", "https://cdn.example/json/global/json_live.json"))
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // getString and getBoolean throw JSONException when a key is missing
                            // or has the wrong type, so one bad field skips storing every value.
                            // Many neighbouring arguments share a type, so a swapped pair would
                            // still compile; the order must match storeIds's parameters exactly.
                            Utilss.storeIds(Splash_Activity.this, response.getString(Utilss.PRIVAY_POLICY_URL),
                                    response.getBoolean(Utilss.ENABLE_LOCK_GLTEAM), response.getBoolean(Utilss.ENABLE_SPIN_WIN_DIALOG),
                                    response.getBoolean(Utilss.ENABLE_AD_LOADING_DIALOG), response.getBoolean(Utilss.ENABLE_IN_APP_REVIEW),
                                    response.getBoolean(Utilss.ENABLE_CUSTOM_TAB), response.getBoolean(Utilss.ENABLE_SMALL_Ad_BUTTON),
                                    response.getBoolean(Utilss.ENABLE_2_NATIVE_AD), response.getString(Utilss.CUSTOM_TAB_URL),
                                    response.getString(Utilss.CUSTOM_TAB_URL1), response.getString(Utilss.CUSTOM_TAB_URL2),
                                    response.getString(Utilss.CUSTOM_TAB_URL3), response.getString(Utilss.BASE_URL),
                                  response.getString(Utilss.ADMOB_REWARD_ID1), response.getString(Utilss.ADMOB_REWARD_ID2),
                                  response.getString(Utilss.ADMOB_NATIVE_ID1), response.getString(Utilss.ADMOB_NATIVE_ID2),
                                  response.getString(Utilss.ADMOB_NATIVE_ID3), response.getString(Utilss.ADMOB_NATIVE_ID4),
                                  response.getString(Utilss.ADMOB_OPEN_ID_ID1), response.getString(Utilss.ADMOB_OPEN_ID_ID2),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_ID1), response.getString(Utilss.ADMOB_INTERSTITIAL_ID2),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_ID3), response.getString(Utilss.ADMOB_INTERSTITIAL_ID4),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_ID5), response.getString(Utilss.ADMOB_INTERSTITIAL_ID6),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_ID7), response.getString(Utilss.ADMOB_INTERSTITIAL_ID8),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_ID9), response.getString(Utilss.ADMOB_INTERSTITIAL_ID10),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_ID11), response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID1),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID2), response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID3),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID4), response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID5),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID6), response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID7),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID8), response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID9),
                                    response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID10), response.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID11),
                                    response.getString(Utilss.ADMOB_BANNER_ID1), response.getString(Utilss.ADMOB_BANNER_ID2),
                                    response.getString(Utilss.ADMOB_BANNER_ID3), response.getString(Utilss.ADMOB_BANNER_ID4),
                                    response.getBoolean(Utilss.ENABLE_REWARD_AD), response.getBoolean(Utilss.ENABLE_BACKUP_INTERSTIAL),
                                    response.getBoolean(Utilss.ENABLE_INTERSTIAL), response.getBoolean(Utilss.ENABLE_BACK_INTERSTIAL),
                                     response.getString(Utilss.MORE_APPS_URL), response.getString(Utilss.PLAY_WIN),

                                    response.getString(Utilss.INTERSTITIAL_AD_BANNER),
                                    response.getString(Utilss.INTERSTITIAL_AD_BANNER_CALLBACK),
                                    response.getString(Utilss.NATIVE_AD_BANNER),
                                    response.getString(Utilss.NATIVE_AD_BANNER_CALLBACK),
                                    response.getString(Utilss.OPEN_AD_BANNER),
                                    response.getString(Utilss.OPEN_AD_BANNER_CALLBACK),
                                    response.getString(Utilss.BUTTON_TEXT),response.getString("telephonecall"));

                            // Read after storeIds has already run. If the PREF_INAPPREVIEW key is
                            // missing, the catch block is reached with the ids already saved.
                            Utilss.setInappReviews(response.getBoolean(Utilss.PREF_INAPPREVIEW));

                            // The banner URLs are read back from what storeIds just saved, so
                            // these calls must follow it.
                            Utilss.downloadOpenAdBanner(Splash_Activity.this, Utilss.getOpenAdBanner(Splash_Activity.this));
                            Utilss.downloadInterstitialAdBanner(Splash_Activity.this, Utilss.getInterstitialAdBanner(Splash_Activity.this));

                            Log.d(TAG, "onResponse: enable"+ Utilss.getInterstial(Splash_Activity.this));

                            // Both loads start together. Adload preloads the interstitial with
                            // interstitial id 1, and OpenAppAds shows an app-open ad as soon as
                            // one arrives.
                            Adload();
                            OpenAppAds();

                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the interstitial getters read whatever enable
                            // flags were stored earlier. This is the only exit tried on this path.
                            AdManager.showInterstitialAd(Splash_Activity.this, Utilss.getInterstial(Splash_Activity.this), Utilss.getBackupInterstial(Splash_Activity.this));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network failure takes the same exit as a parse failure, without
                        // storing anything.
                        AdManager.showInterstitialAd(Splash_Activity.this, Utilss.getInterstial(Splash_Activity.this), Utilss.getBackupInterstial(Splash_Activity.this));
                    }
                });
    }

    /**
     * Checks every permission without stopping at the first denial, so each one is logged. An
     * empty argument list returns true.
     */
    public boolean hasPermissions(String... permission) {
        boolean hasAllPermission = true;
        for (String perm : permission) {
            if (!hasPermission(perm)) {
                hasAllPermission = false;
            }
        }
        return hasAllPermission;
    }

    public boolean hasPermission(String permission) {
        // Only reports the current grant state for this process or its caller; the user is never
        // prompted.
        int res = checkCallingOrSelfPermission(permission);
        Log.v("TAG", "permission: " + permission + " = \t\t" + (res == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "DENIED"));
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Loads interstitial id 1 under the stored interstitial flag. In this class it is shown only
     * from the failure paths.
     */
    private void Adload() {

        AdManager.loadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialId1(this), Utilss.getInterstitialAdBanner(this), Utilss.getInterstial(this));

    }


    /**
     * Loads an app-open ad in portrait with open id 2. Dismissal and failure to show both call
     * OnAdClose directly. A load failure instead shows the interstitial preloaded by Adload.
     */
    public void OpenAppAds() {

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        Log.d("Appopenads12", "load ");

                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                OnAdClose();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                OnAdClose();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                        // Shown as soon as it loads, with no further wait.
                        ad.show(Splash_Activity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("Appopenads12", "failed "+loadAdError.getResponseInfo());

                        // Same fallback call as the config failure paths, using the stored enable
                        // and backup flags.
                        AdManager.showInterstitialAd(Splash_Activity.this, Utilss.getInterstial(Splash_Activity.this), Utilss.getBackupInterstial(Splash_Activity.this));
                        Log.d("Appopenads12", "failed "+loadAdError.getResponseInfo());

                    }
                };

        AppOpenAd.load(
                this, Utilss.getAdmobOpenIdId2(this), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override

    public void OnAdClose() {

        // The destination depends on the permission snapshot taken in onCreate. finish keeps the
        // splash off the back stack in both branches.
        if (!hasAndroidPermissions) {
            startActivity(new Intent(Splash_Activity.this, SplashActivity.class));
            finish();

        }else {
            startActivity(new Intent(getApplicationContext(), StartPage.class));
            finish();
        }



    }

    @Override
    public void OnUserReward() {

    }

    @Override
    public void OnNativeAdClick() {
        // Ad clicks open the matching stored callback URL in a custom tab, as in the exit screen.
        Utilss.openChromeCustomTabUrl(this, Utilss.getNativeAdBannerCallback(this));
    }

    @Override
    public void OnInterstitialAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getInterstitialAdBannerCallback(this));
    }

    @Override
    public void OnOpenAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getOpenAdBannerCallback(this));
    }

    /**
     * Banner clicks are ignored; no banner is loaded on this screen.
     */
    @Override
    public void OnBannerAdClick() {

    }

}
