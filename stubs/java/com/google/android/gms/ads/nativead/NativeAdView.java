// Stand-in for Google Mobile Ads' NativeAdView, which no reachable registry serves. A plain
// FrameLayout: the stand-in counts no impressions or clicks, so it keeps neither the ad nor the
// views registered for its parts.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }
}
