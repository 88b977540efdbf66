// Stand-in for Google Mobile Ads' AdManagerInterstitialAd, which no reachable registry serves.
// Loads and shows like InterstitialAd: a non-empty ad unit id loads, an empty one fails with "no fill".
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {

    public static void load(Context context, final String adUnitId, AdManagerAdRequest adRequest,
                            final AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd() {
                });
            }
        });
    }
}
