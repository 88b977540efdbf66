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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PointsBean getData() {
        return data;
    }

    public void setData(PointsBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PointsResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
