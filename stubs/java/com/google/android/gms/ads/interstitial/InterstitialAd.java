// Stand-in for Google Mobile Ads' InterstitialAd, which no reachable registry serves.
// A load succeeds for a non-empty ad unit id and fails with "no fill" for an empty one; show()
// reports shown, then dismissed. Every callback is posted to the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public abstract class InterstitialAd {

    private FullScreenContentCallback callback;

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd() {
                });
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The callback is read when each event is delivered, so one set right after show() still hears them. */
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
