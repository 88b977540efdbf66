// Stand-in for Google Mobile Ads' AdListener (banner and native ad events), which no reachable registry serves.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
