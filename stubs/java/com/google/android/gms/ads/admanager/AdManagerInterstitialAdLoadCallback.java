// Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback, which no reachable registry serves.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
