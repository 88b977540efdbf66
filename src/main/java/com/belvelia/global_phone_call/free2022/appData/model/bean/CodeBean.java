/*
 * Holds one country row as plain strings; every field has a setter, so a row is built field by
 * field and can change later, and no value is checked or normalised on the way in.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One country of the country code list. countryCode has digits only; letters is the index
 * letter, set in code.
 */
public class CodeBean {

    private String country_us;
    private String country_cn;
    private String iso;
    private String countryCode;
    private String letters;

    public String getCountry_us() {
        return country_us;
    }

    public void setCountry_us(String country_us) {
        this.country_us = country_us;
    }

    public void setCountry_cn(String country_cn) {
        this.country_cn = country_cn;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLetters() {
        return letters;
    }

    /**
     * Stored as given, with no check that it matches the first letter of the country name; any
     * grouping by it depends on the caller setting it.
     */
    public void setLetters(String letters) {
        this.letters = letters;
    }
}
