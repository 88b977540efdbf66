package com.belvelia.global_phone_call.free2022.ad;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes back to the foreground. It registers itself for
 * the Application's activity callbacks, so the caller does not need to keep it. Without a loaded
 * ad the cached open-ad banner (Utilss.OPEN_AD_BANNER_NAME, written by
 * Utilss.downloadOpenAdBanner from openAdBannerUrl) is shown instead, if there is one.
 */
public class AppOpenManger implements Application.ActivityLifecycleCallbacks {

    private final App application;
    private final GoogleAdListener listener;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    /**
     * The activity resumed last. When it is also the one that stops, no other activity of the app
     * took its place, so the app went to the background.
     */
    private Activity currentActivity;
    private boolean inBackground = false;
    private boolean isShowingAd = false;

    public AppOpenManger(App application, GoogleAdListener listener, String adUnitId, String openAdBannerUrl) {
        this.application = application;
        this.listener = listener;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    private void showAd(Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd != null) {
            isShowingAd = true;
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    closed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    closed();
                }
            });
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.show(activity);
            return;
        }
        isShowingAd = AdManager.showBannerDialog(activity, Utilss.OPEN_AD_BANNER_NAME,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnOpenAdClick();
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        closed();
                    }
                });
    }

    private void closed() {
        isShowingAd = false;
        listener.OnAdClose();
        fetchAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (inBackground) {
            inBackground = false;
            showAd(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A finished last screen is leaving the app, not going to the background; the next
        // launch goes through Splash_Activity, which shows its own open ad. With no resumed
        // activity seen yet (App creates this while a screen is already resumed), that screen
        // is the one in front.
        if ((activity == currentActivity || currentActivity == null)
                && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }
}
