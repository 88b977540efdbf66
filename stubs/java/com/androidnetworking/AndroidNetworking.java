// Stand-in for Fast Android Networking's AndroidNetworking (com.androidnetworking), which no
// reachable registry serves. Requests are real HTTP calls through OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    /** Nothing to set up. */
    public static void initialize(Context context) {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
