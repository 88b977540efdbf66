// Stand-in for Google Mobile Ads' AppOpenAd, which no reachable registry serves. It loads and shows as
// FullScreenAd does.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class AppOpenAd extends FullScreenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, new AppOpenAd() {
        });
    }

    public void show(Activity activity) {
        showAndDismiss();
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
