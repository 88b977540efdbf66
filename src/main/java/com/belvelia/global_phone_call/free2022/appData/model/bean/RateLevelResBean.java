package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Decrypted reply of getDistributionPlanRate: one rate per level.
 */
public class RateLevelResBean {

    private String msg;
    private List<RateBean> data;

    public String getMsg() {
        return msg;
    }

    public List<RateBean> getData() {
        return data;
    }
}
