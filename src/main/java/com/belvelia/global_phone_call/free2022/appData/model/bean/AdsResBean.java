/*
 * Pairs the reply's status code with the ad slot switches in data.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getAdParams.
 */
public class AdsResBean {

    private int code;
    private AdsBean data;

    public int getCode() {
        return code;
    }

    public AdsBean getData() {
        return data;
    }
}
