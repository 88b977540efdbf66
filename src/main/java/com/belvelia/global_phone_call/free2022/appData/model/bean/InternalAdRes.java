package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of loadInternalAd.
 */
public class InternalAdRes {

    private int code;
    private String msg;
    private InternalAd data;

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

    public InternalAd getData() {
        return data;
    }

    public void setData(InternalAd data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "InternalAdRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
