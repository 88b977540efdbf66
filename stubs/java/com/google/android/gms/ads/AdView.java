// Stand-in for Google Mobile Ads' banner AdView, which no reachable registry serves. It is an empty
// view: loadAd reports loaded for a non-empty ad unit id and "no fill" for an empty one, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** The view shows nothing, so there is nothing to size. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError());
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
