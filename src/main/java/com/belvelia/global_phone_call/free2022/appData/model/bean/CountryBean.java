package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * A recommended country, by its English name.
 */
public class CountryBean {

    private String en;

    public String getEn() {
        return en;
    }
}
