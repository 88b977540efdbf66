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

    public void setFriendSip(String friendSip) {
        this.friendSip = friendSip;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DistriBean{" +
                "friendSip='" + friendSip + '\'' +
                ", points=" + points +
                ", time='" + time + '\'' +
                '}';
    }
}
