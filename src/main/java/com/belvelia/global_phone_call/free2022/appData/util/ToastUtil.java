package com.belvelia.global_phone_call.free2022.appData.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.belvelia.global_phone_call.free2022.appData.app.App;

public class ToastUtil {

    /**
     * Shows msg briefly, with the application context, so it needs no screen. An empty or null
     * msg (e.g. a server reply without one) shows nothing. Call it on the main thread.
     */
    public static void shortShow(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
