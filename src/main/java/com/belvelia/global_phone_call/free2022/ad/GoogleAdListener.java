package com.belvelia.global_phone_call.free2022.ad;

/**
 * Ad events delivered to a screen (or to App) by AdManager and AppOpenManger. OnAdClose comes
 * exactly once after each show call, whether or not an ad was actually on screen.
 */
public interface GoogleAdListener {

    void OnAdClose();

    void OnBannerAdClick();

    /**
     * The custom native banner (shown when no Google native or banner ad is loaded) was tapped.
     */
    void OnNativeAdClick();

    /**
     * The custom interstitial banner was tapped.
     */
    void OnInterstitialAdClick();

    /**
     * The custom open-ad banner was tapped.
     */
    void OnOpenAdClick();

    void OnUserReward();
}
