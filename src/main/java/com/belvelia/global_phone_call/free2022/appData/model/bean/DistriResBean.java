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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DistriDataBean getData() {
        return data;
    }

    public void setData(DistriDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DistriResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
