// Stand-in for the SIP calling SDK's EnumKey, which no reachable registry serves. A message's
// "msgtag" is the constant's name.
package com.highsip.webrtc2sip.common;

public class EnumKey {

    public enum MsgTag {
        sip_ringing, sip_ringing_res,
        sip_connected, sip_connected_res,
        sip_cancel, sip_cancel_res,
        sip_rejected, sip_rejected_res,
        sip_disconnected, sip_disconnected_res,
        sip_no_response
    }
}
