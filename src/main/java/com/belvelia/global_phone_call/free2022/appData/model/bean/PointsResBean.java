package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of the endpoints that earn or spend points.
 */
public class PointsResBean {

    private int code;
    private String msg;
    private PointsBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PointsBean getData() {
        return data;
    }
}
