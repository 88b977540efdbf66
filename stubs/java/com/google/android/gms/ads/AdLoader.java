// Stand-in for Google Mobile Ads' AdLoader (native ads), which no reachable registry serves.
// loadAd hands a test NativeAd to the listener for a non-empty ad unit id, and reports "no fill"
// to the AdListener for an empty one, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {

    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError());
                return;
            }
            nativeListener.onNativeAdLoaded(new NativeAd("Test Ad", "This is a test ad.", "Open") {
            });
            adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
