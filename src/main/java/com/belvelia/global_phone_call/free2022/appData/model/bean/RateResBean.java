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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RateBean getData() {
        return data;
    }

    public void setData(RateBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RateResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
