package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getAdParams.
 */
public class AdsResBean {

    private int code;
    private String msg;
    private AdsBean data;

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

    public AdsBean getData() {
        return data;
    }

    public void setData(AdsBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AdsResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
