// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, which no reachable registry serves.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
