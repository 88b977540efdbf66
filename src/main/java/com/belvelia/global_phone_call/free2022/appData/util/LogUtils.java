package com.belvelia.global_phone_call.free2022.appData.util;

import android.util.Log;

/**
 * Debug logging. A null message is logged as "null" instead of failing.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
