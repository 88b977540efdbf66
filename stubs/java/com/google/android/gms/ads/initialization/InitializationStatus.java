// Stand-in for Google Mobile Ads' InitializationStatus, which no reachable registry serves. The app never reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
