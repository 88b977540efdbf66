/*
 * Pairs the reply's status code with the house ad carried in data.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of loadInternalAd.
 */
public class InternalAdRes {

    private int code;
    private InternalAd data;

    public int getCode() {
        return code;
    }

    public InternalAd getData() {
        return data;
    }
}
