// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads), which no reachable registry serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Domain of the errors this SDK reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Nothing to set up; reports completion on the main thread. May be called any number of times. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
