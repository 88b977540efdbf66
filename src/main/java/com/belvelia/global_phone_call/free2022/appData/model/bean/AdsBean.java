package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * The switches of every ad slot, one CommonAdsBean each.
 */
public class AdsBean {

    private CommonAdsBean closeAds;
    private CommonAdsBean startAds;
    private CommonAdsBean videoAds;
    private CommonAdsBean wheelAds;
    private CommonAdsBean keyboardAds;
    private CommonAdsBean keyboardAds2;
    private CommonAdsBean accountAds;
    private CommonAdsBean leaveCheckInAds;
    private CommonAdsBean leaveCheckInAds2;
    private CommonAdsBean leaveWheelAds;
    private CommonAdsBean leaveWheelAds2;
    private CommonAdsBean closeVoiceQualtityAds;
    private CommonAdsBean voiceQualtityAds;
    private CommonAdsBean closeWheelPointAds;
    private CommonAdsBean wheelAds2;

    public CommonAdsBean getCloseAds() {
        return closeAds;
    }

    public void setCloseAds(CommonAdsBean closeAds) {
        this.closeAds = closeAds;
    }

    public CommonAdsBean getStartAds() {
        return startAds;
    }

    public void setStartAds(CommonAdsBean startAds) {
        this.startAds = startAds;
    }

    public CommonAdsBean getVideoAds() {
        return videoAds;
    }

    public void setVideoAds(CommonAdsBean videoAds) {
        this.videoAds = videoAds;
    }

    public CommonAdsBean getWheelAds() {
        return wheelAds;
    }

    public void setWheelAds(CommonAdsBean wheelAds) {
        this.wheelAds = wheelAds;
    }

    public CommonAdsBean getKeyboardAds() {
        return keyboardAds;
    }

    public void setKeyboardAds(CommonAdsBean keyboardAds) {
        this.keyboardAds = keyboardAds;
    }

    public CommonAdsBean getKeyboardAds2() {
        return keyboardAds2;
    }

    public void setKeyboardAds2(CommonAdsBean keyboardAds2) {
        this.keyboardAds2 = keyboardAds2;
    }

    public CommonAdsBean getAccountAds() {
        return accountAds;
    }

    public void setAccountAds(CommonAdsBean accountAds) {
        this.accountAds = accountAds;
    }

    public CommonAdsBean getLeaveCheckInAds() {
        return leaveCheckInAds;
    }

    public void setLeaveCheckInAds(CommonAdsBean leaveCheckInAds) {
        this.leaveCheckInAds = leaveCheckInAds;
    }

    public CommonAdsBean getLeaveCheckInAds2() {
        return leaveCheckInAds2;
    }

    public void setLeaveCheckInAds2(CommonAdsBean leaveCheckInAds2) {
        this.leaveCheckInAds2 = leaveCheckInAds2;
    }

    public CommonAdsBean getLeaveWheelAds() {
        return leaveWheelAds;
    }

    public void setLeaveWheelAds(CommonAdsBean leaveWheelAds) {
        this.leaveWheelAds = leaveWheelAds;
    }

    public CommonAdsBean getLeaveWheelAds2() {
        return leaveWheelAds2;
    }

    public void setLeaveWheelAds2(CommonAdsBean leaveWheelAds2) {
        this.leaveWheelAds2 = leaveWheelAds2;
    }

    public CommonAdsBean getCloseVoiceQualtityAds() {
        return closeVoiceQualtityAds;
    }

    public void setCloseVoiceQualtityAds(CommonAdsBean closeVoiceQualtityAds) {
        this.closeVoiceQualtityAds = closeVoiceQualtityAds;
    }

    public CommonAdsBean getVoiceQualtityAds() {
        return voiceQualtityAds;
    }

    public void setVoiceQualtityAds(CommonAdsBean voiceQualtityAds) {
        this.voiceQualtityAds = voiceQualtityAds;
    }

    public CommonAdsBean getCloseWheelPointAds() {
        return closeWheelPointAds;
    }

    public void setCloseWheelPointAds(CommonAdsBean closeWheelPointAds) {
        this.closeWheelPointAds = closeWheelPointAds;
    }

    public CommonAdsBean getWheelAds2() {
        return wheelAds2;
    }

    public void setWheelAds2(CommonAdsBean wheelAds2) {
        this.wheelAds2 = wheelAds2;
    }

    @Override
    public String toString() {
        return "AdsBean{" +
                "closeAds=" + closeAds +
                ", startAds=" + startAds +
                ", videoAds=" + videoAds +
                ", wheelAds=" + wheelAds +
                ", keyboardAds=" + keyboardAds +
                ", keyboardAds2=" + keyboardAds2 +
                ", accountAds=" + accountAds +
                ", leaveCheckInAds=" + leaveCheckInAds +
                ", leaveCheckInAds2=" + leaveCheckInAds2 +
                ", leaveWheelAds=" + leaveWheelAds +
                ", leaveWheelAds2=" + leaveWheelAds2 +
                ", closeVoiceQualtityAds=" + closeVoiceQualtityAds +
                ", voiceQualtityAds=" + voiceQualtityAds +
                ", closeWheelPointAds=" + closeWheelPointAds +
                ", wheelAds2=" + wheelAds2 +
                '}';
    }
}
