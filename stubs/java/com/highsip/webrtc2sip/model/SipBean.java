// Stand-in for the SIP calling SDK's SipBean, which no reachable registry serves: the answer to a
// call request. The stand-in only answers that an outgoing call was placed (errcode "0").
package com.highsip.webrtc2sip.model;

public class SipBean {

    private final String roomID;
    private final String caller;
    private final String callee;
    private final String callType;
    private final String isSip;

    public SipBean(String roomID, String caller, String callee, String callType, String isSip) {
        this.roomID = roomID;
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
    }

    public String getErrcode() {
        return "0";
    }

    public String getErrmsg() {
        return "";
    }

    public String getCode() {
        return "0";
    }

    public String getMsg() {
        return "success";
    }

    public String getRoomID() {
        return roomID;
    }

    public String getCaller() {
        return caller;
    }

    public String getCallee() {
        return callee;
    }

    public String getCallType() {
        return callType;
    }

    public String getIsSip() {
        return isSip;
    }

    public String getDirection() {
        return "out";
    }
}
