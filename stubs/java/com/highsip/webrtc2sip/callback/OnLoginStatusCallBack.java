// Stand-in for the SIP calling SDK's OnLoginStatusCallBack, which no reachable registry serves.
package com.highsip.webrtc2sip.callback;

public interface OnLoginStatusCallBack {
    /** errCode "0" means logged in. */
    void onLoginStatus(String errCode, String errMsg);
}
