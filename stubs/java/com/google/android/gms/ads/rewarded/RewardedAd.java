// Stand-in for Google Mobile Ads' RewardedAd, which no reachable registry serves. It loads and shows as
// FullScreenAd does, and reports the reward between shown and dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, new RewardedAd() {
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showAndDismiss(() -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
