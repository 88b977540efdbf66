// Stand-in for Google Mobile Ads' ResponseInfo, which no reachable registry serves. Only the type is used.
package com.google.android.gms.ads;

public interface ResponseInfo {
}
