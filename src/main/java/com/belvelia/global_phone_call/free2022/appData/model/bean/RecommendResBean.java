package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getInviteRecommend.
 */
public class RecommendResBean {

    private int code;
    private String msg;
    private RecommendBean data;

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

    public RecommendBean getData() {
        return data;
    }

    public void setData(RecommendBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RecommendResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
