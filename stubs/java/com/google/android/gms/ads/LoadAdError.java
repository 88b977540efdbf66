// Stand-in for Google Mobile Ads' LoadAdError, which no reachable registry serves. The stand-ins only fail for
// "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    LoadAdError() {
        super("No fill.");
    }

    /** No ad network answered, so there is no response to describe. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
