package com.belvelia.global_phone_call.free2022.appData.util;

import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.app.App;

public class SystemUtil {

    /**
     * Whether the device has a connected network now.
     */
    public static boolean isNetworkConnected() {
        return Utilss.isNetworkAvailable(App.getInstance());
    }
}
