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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CountryRateBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
