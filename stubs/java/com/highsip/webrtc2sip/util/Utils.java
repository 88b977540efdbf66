// Stand-in for the SIP calling SDK's Utils, which no reachable registry serves.
package com.highsip.webrtc2sip.util;

import java.util.List;

public class Utils {

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
