/*
 * Unlike the other reply wrappers there is no code field, so callers judge the reply by msg and
 * data alone.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getMarquee.
 */
public class MarqueeResBean {

    private String msg;
    private MarqueeDataBean data;

    public String getMsg() {
        return msg;
    }

    public MarqueeDataBean getData() {
        return data;
    }
}
