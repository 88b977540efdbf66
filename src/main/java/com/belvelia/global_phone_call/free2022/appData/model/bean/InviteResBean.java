package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Decrypted reply of getMyInvite and getInviteRank.
 */
public class InviteResBean {

    private int code;
    private String msg;
    private List<RankBean> data;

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

    public List<RankBean> getData() {
        return data;
    }

    public void setData(List<RankBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "InviteResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
