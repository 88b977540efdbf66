// Stand-in for Google Mobile Ads' LoadAdError, which no reachable registry serves.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** No ad network answered, so there is no response to describe. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
