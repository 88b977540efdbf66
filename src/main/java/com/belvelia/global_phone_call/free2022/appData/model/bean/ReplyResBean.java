package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Decrypted reply of getFeedackReply.
 */
public class ReplyResBean {

    private int code;
    private String msg;
    private List<ReplyBean> data;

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

    public List<ReplyBean> getData() {
        return data;
    }

    public void setData(List<ReplyBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReplyResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
