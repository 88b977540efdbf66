package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Decrypted reply of getTopRates and getRatesByIso. Each row is iso, rate, a third
 * column and the country name.
 */
public class CountryRateBean {

    private int code;
    private String msg;
    private List<List<String>> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<String>> getData() {
        return data;
    }
}
