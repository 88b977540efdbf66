// Stand-in for Google Mobile Ads' RewardItem, which no reachable registry serves. The app never reads it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
