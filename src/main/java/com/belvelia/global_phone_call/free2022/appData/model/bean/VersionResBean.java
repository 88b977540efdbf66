package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of checkNewVersion.
 */
public class VersionResBean {

    private int code;
    private String msg;
    private VersionBean data;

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

    public VersionBean getData() {
        return data;
    }

    public void setData(VersionBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VersionResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
