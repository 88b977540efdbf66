package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Decrypted reply of getDistributionPlanRate: one rate per level.
 */
public class RateLevelResBean {

    private int code;
    private String msg;
    private List<RateBean> data;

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

    public List<RateBean> getData() {
        return data;
    }

    public void setData(List<RateBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RateLevelResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
