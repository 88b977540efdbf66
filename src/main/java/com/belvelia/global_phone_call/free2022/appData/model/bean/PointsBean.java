/*
 * Carries a points result: points, totalPoints, todayWheels, drawPoints and three exceed flags,
 * each a plain field with accessors and no logic. Nothing links the values, and totalPoints is not
 * computed from points or drawPoints here.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

public class PointsBean {

    private int points;
    private int totalPoints;
    private int todayWheels;
    private boolean videoExceed;
    private boolean adClickExceed;

    public boolean isPickExceed() {
        return isPickExceed;
    }

    public void setPickExceed(boolean pickExceed) {
        isPickExceed = pickExceed;
    }

    /**
     * Unlike videoExceed and adClickExceed, the field name itself carries the is prefix, so code
     * that reads fields by name rather than through the accessors finds isPickExceed.
     */
    private boolean isPickExceed;
    public int getDrawPoints() {
        return drawPoints;
    }

    public void setDrawPoints(int drawPoints) {
        this.drawPoints = drawPoints;
    }

    private int drawPoints;
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getTodayWheels() {
        return todayWheels;
    }

    public void setTodayWheels(int todayWheels) {
        this.todayWheels = todayWheels;
    }

    public boolean isVideoExceed() {
        return videoExceed;
    }

    public void setVideoExceed(boolean videoExceed) {
        this.videoExceed = videoExceed;
    }

    public boolean isAdClickExceed() {
        return adClickExceed;
    }

    public void setAdClickExceed(boolean adClickExceed) {
        this.adClickExceed = adClickExceed;
    }

    @Override
    public String toString() {
        // Prints points, totalPoints, todayWheels and the video and ad-click flags; drawPoints and
        // isPickExceed are left out.
        return "PointsBean{" +
                "points=" + points +
                ", totalPoints=" + totalPoints +
                ", todayWheels=" + todayWheels +
                ", videoExceed=" + videoExceed +
                ", adClickExceed=" + adClickExceed +
                '}';
    }

}
