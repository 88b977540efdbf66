// Stand-in for the SIP calling SDK's SipCallCallBack, which no reachable registry serves.
package com.highsip.webrtc2sip.callback;

import com.highsip.webrtc2sip.model.SipBean;

public interface SipCallCallBack {
    void onSipCall(SipBean bean);
}
