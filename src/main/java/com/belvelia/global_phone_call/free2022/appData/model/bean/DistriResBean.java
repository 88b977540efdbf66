/*
 * code and msg report the outcome, and data carries the pool total and one page of records.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getDistributionPlanData.
 */
public class DistriResBean {

    private int code;
    private String msg;
    private DistriDataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DistriDataBean getData() {
        return data;
    }
}
