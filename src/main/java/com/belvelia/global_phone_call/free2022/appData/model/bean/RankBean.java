/*
 * Holds one ranking entry: invite count, total and current points, a sip string, a rownum and an
 * inviteTime, each a plain field with a getter and setter. rownum is only stored, never computed,
 * so the bean does not derive a position from points or inviteCount.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

public class RankBean {
    private int inviteCount;
    private int totalPoints;
    private String sip;
    private int points;

    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    private int rownum;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    private String inviteTime;

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    @Override
    public String toString() {
        // Leaves rownum out, so two entries that differ only in position print the same.
        return "RankBean{" +
                "inviteCount=" + inviteCount +
                ", totalPoints=" + totalPoints +
                ", sip='" + sip + '\'' +
                ", points=" + points +
                ", inviteTime='" + inviteTime + '\'' +
                '}';
    }
}
