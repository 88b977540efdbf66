// Stand-in for the SIP calling SDK's JSONUtil, which no reachable registry serves.
package com.highsip.webrtc2sip.util;

import org.json.JSONObject;

public class JSONUtil {

    /** The value as text, or defaultValue when the key is missing or null. */
    public static String getString(JSONObject obj, String key, String defaultValue) {
        return obj.isNull(key) ? defaultValue : obj.optString(key, defaultValue);
    }
}
