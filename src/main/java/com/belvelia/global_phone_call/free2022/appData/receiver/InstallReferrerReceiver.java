/*
 * Reads the referrer string extra from an incoming broadcast and stores an invite code in
 * preferences when the first &-separated parameter contains fromInviteCode.
 */
package com.belvelia.global_phone_call.free2022.appData.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;

public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String rawReferrer = intent.getStringExtra("referrer");
        LogUtils.d("","install referrer:" + rawReferrer);
        if (rawReferrer != null && rawReferrer.length() > 0) {
            LogUtils.d("","install referrer:" + rawReferrer);
            if (!TextUtils.isEmpty(rawReferrer) && rawReferrer.contains("fromInviteCode")) {
                String[] params = rawReferrer.split("&");
                // Only the first parameter is checked: "fromInviteCode=ABC&x=1" is handled, while
                // "x=1&fromInviteCode=ABC" saves nothing.
                if (params[0].contains("fromInviteCode")) {
                    String referrer = params[0];
                    if (!TextUtils.isEmpty(referrer)) {
                        // The value is split on every "=", so "fromInviteCode=a=b" saves only "a",
                        // and a parameter with no "=" saves nothing.
                        String[] pair = referrer.split("=");
                        if (pair.length > 1) {
                            App.getAppComponent().preferenceHelper().setReferrer(pair[1]);
                        }
                    }
                }
            }
        }
    }
}
