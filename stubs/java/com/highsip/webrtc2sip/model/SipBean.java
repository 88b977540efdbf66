// Stand-in for the SIP calling SDK's SipBean, which no reachable registry serves: the answer to a
// call request. errcode "0" means the call was placed.
package com.highsip.webrtc2sip.model;

public class SipBean {

    private String errcode;
    private String errmsg;
    private String code;
    private String msg;
    private String roomID;
    private String caller;
    private String callee;
    private String callType;
    private String isSip;
    private String direction;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getIsSip() {
        return isSip;
    }

    public void setIsSip(String isSip) {
        this.isSip = isSip;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
