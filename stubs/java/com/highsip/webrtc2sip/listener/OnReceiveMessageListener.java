// Stand-in for the SIP calling SDK's OnReceiveMessageListener, which no reachable registry serves.
package com.highsip.webrtc2sip.listener;

public interface OnReceiveMessageListener {
    /** A JSON call-state message with the keys "msgtag", "roomID" and "code". */
    void onReceiveMessage(String message);
}
