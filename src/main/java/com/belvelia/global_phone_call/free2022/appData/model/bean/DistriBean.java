package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One distribution record: the friend's account, the points it brought and when.
 */
public class DistriBean {

    private String friendSip;
    private int points;
    private String time;

    public String getFriendSip() {
        return friendSip;
    }

    public int getPoints() {
        return points;
    }

    public String getTime() {
        return time;
    }
}
