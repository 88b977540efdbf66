// Stand-in for Google Mobile Ads' AppOpenAd, which no reachable registry serves.
// A load succeeds for a non-empty ad unit id and fails with "no fill" for an empty one; show()
// reports shown, then dismissed. Every callback is posted to the main thread.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public abstract class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private FullScreenContentCallback callback;

    public static void load(Context context, final String adUnitId, AdRequest adRequest, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(new AppOpenAd() {
                });
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
