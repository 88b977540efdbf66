package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * A rate: the call rate of a number, or the share of one distribution level.
 */
public class RateBean {

    private double rate;

    public double getRate() {
        return rate;
    }
}
