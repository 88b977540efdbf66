// Stand-in for Google Mobile Ads' AdSize, which no reachable registry serves. The stand-in AdView
// shows nothing, so a size carries no dimensions here.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
}
