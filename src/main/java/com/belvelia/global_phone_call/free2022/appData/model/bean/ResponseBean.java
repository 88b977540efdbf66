package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Envelope of every backend reply: data is the AES-encrypted inner JSON as text. Some
 * decrypted replies have the same shape, with a plain text data.
 */
public class ResponseBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
