package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One marquee entry: the friend's account and the points earned for the user.
 */
public class MarqueeBean {

    private String friendSip;
    private int points;

    public String getFriendSip() {
        return friendSip;
    }

    public int getPoints() {
        return points;
    }
}
