/*
 * Pairs the reply's status code with the NoticeDataBean carried in data.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getNotice.
 */
public class NoticeResBean {

    private int code;
    private NoticeDataBean data;

    public int getCode() {
        return code;
    }

    public NoticeDataBean getData() {
        return data;
    }
}
