package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getMarquee.
 */
public class MarqueeResBean {

    private int code;
    private String msg;
    private MarqueeDataBean data;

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

    public MarqueeDataBean getData() {
        return data;
    }

    public void setData(MarqueeDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MarqueeResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
