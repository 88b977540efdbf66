// Stand-in for Google Mobile Ads' NativeAd, which no reachable registry serves. It carries fixed texts.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;

    protected NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
