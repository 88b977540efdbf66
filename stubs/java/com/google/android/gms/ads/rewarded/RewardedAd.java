// Stand-in for Google Mobile Ads' RewardedAd, which no reachable registry serves.
// A load succeeds for a non-empty ad unit id and fails with "no fill" for an empty one; show()
// reports shown, then the reward, then dismissed. Every callback is posted to the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    private FullScreenContentCallback callback;

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(new RewardedAd() {
                });
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
