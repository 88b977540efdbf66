/*
 * Read-only holder of a call-rate reply: status code, message and one RateBean, with no setters of
 * its own.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getCallRate.
 */
public class RateResBean {

    private int code;
    private String msg;
    private RateBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RateBean getData() {
        return data;
    }
}
