package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One contact of the phone book; letters is the index letter, set in code.
 */
public class PhoneBean {

    private String name;
    private String telPhone;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
