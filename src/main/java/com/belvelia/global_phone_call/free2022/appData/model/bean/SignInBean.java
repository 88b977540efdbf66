/*
 * Describes one sign-in entry: a time, a credits string, a signStatus string, an isSignIn flag and
 * an int start/end pair. It has no no-argument constructor, so each instance comes from one of the
 * two constructors below.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

public class SignInBean {

    private String time;
    private String credits;
    private boolean isSignIn;
    private String signStatus;
    private int startTime;
    private int endTime;

    /**
     * Leaves startTime and endTime at 0 and isSignIn false; use the five-argument form when the
     * range is needed.
     */
    public SignInBean(String time, String credits, String signStatus) {
        this.time = time;
        this.credits = credits;
        this.signStatus = signStatus;
    }

    /**
     * Neither constructor sets isSignIn, so it stays false until setSignIn(true) is called.
     */
    public SignInBean(String time, String credits, String signStatus, int startTime, int endTime) {
        this.time = time;
        this.credits = credits;
        this.signStatus = signStatus;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Leaves out startTime and endTime, so two beans that differ only in their range print
        // alike.
        return "SignInBean{" +
                "time='" + time + '\'' +
                ", credits='" + credits + '\'' +
                ", isSignIn=" + isSignIn +
                ", signStatus='" + signStatus + '\'' +
                '}';
    }
}
