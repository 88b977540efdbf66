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

    public void setFriendSip(String friendSip) {
        this.friendSip = friendSip;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "MarqueeBean{" +
                "friendSip='" + friendSip + '\'' +
                ", points=" + points +
                '}';
    }
}
