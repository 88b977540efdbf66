// Stand-in for Google Mobile Ads' InterstitialAd, which no reachable registry serves. It loads and shows as
// FullScreenAd does.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, new InterstitialAd() {
        });
    }

    public void show(Activity activity) {
        showAndDismiss();
    }
}
