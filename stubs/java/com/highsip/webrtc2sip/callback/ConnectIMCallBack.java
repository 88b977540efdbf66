// Stand-in for the SIP calling SDK's ConnectIMCallBack (com.highsip.webrtc2sip), which no reachable registry serves.
package com.highsip.webrtc2sip.callback;

public interface ConnectIMCallBack {
    /** 0 when connected to the IM server. */
    void onConnectStatus(int stateCode);
}
