// Stand-in for Google Mobile Ads' AdManagerInterstitialAd, which no reachable registry serves.
// Loads and shows like InterstitialAd.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, new AdManagerInterstitialAd() {
        });
    }
}
