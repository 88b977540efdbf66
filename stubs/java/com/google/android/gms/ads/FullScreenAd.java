// Stand-in helper with no Google Mobile Ads counterpart: the base of the full-screen ad stand-ins. A load
// succeeds for a non-empty ad unit id and fails with "no fill" for an empty one; a show reports shown, then
// dismissed, and a second show of the same ad fails to show. Every callback is posted to the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class FullScreenAd {

    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <T> void load(String adUnitId, AdLoadCallback<T> loadCallback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError());
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The callback is read when each event is delivered, so one set right after show() still hears them. */
    protected void showAndDismiss(Runnable... whileShown) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown.")));
            return;
        }
        shown = true;
        main.post(() -> callback.onAdShowedFullScreenContent());
        for (Runnable event : whileShown) main.post(event);
        main.post(() -> callback.onAdDismissedFullScreenContent());
    }
}
