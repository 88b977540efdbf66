// Stand-in for Google Mobile Ads' AdRequest, which no reachable registry serves. A request carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
