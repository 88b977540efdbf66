package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getNotice.
 */
public class NoticeResBean {

    private int code;
    private String msg;
    private NoticeDataBean data;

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

    public NoticeDataBean getData() {
        return data;
    }

    public void setData(NoticeDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NoticeResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
