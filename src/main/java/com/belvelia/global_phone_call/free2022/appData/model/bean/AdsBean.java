/*
 * Groups one CommonAdsBean per ad slot from the reply; with no setters or constructor, the fields
 * get values only when the reply is parsed into this object.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * The switches of every ad slot, one CommonAdsBean each.
 */
public class AdsBean {

    /**
     * A slot absent from the reply leaves its field null, so any getter here can return null and
     * callers check before reading getAdStatus.
     */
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
    /**
     * Every slot, including those ending in 2, is read on its own; no getter here falls back to
     * another slot when one is missing.
     */
    private CommonAdsBean closeVoiceQualtityAds;
    private CommonAdsBean voiceQualtityAds;
    private CommonAdsBean closeWheelPointAds;
    private CommonAdsBean wheelAds2;

    public CommonAdsBean getCloseAds() {
        return closeAds;
    }

    public CommonAdsBean getStartAds() {
        return startAds;
    }

    public CommonAdsBean getVideoAds() {
        return videoAds;
    }

    public CommonAdsBean getWheelAds() {
        return wheelAds;
    }

    public CommonAdsBean getKeyboardAds() {
        return keyboardAds;
    }

    public CommonAdsBean getKeyboardAds2() {
        return keyboardAds2;
    }

    public CommonAdsBean getAccountAds() {
        return accountAds;
    }

    public CommonAdsBean getLeaveCheckInAds() {
        return leaveCheckInAds;
    }

    public CommonAdsBean getLeaveCheckInAds2() {
        return leaveCheckInAds2;
    }

    public CommonAdsBean getLeaveWheelAds() {
        return leaveWheelAds;
    }

    public CommonAdsBean getLeaveWheelAds2() {
        return leaveWheelAds2;
    }

    public CommonAdsBean getCloseVoiceQualtityAds() {
        return closeVoiceQualtityAds;
    }

    public CommonAdsBean getVoiceQualtityAds() {
        return voiceQualtityAds;
    }

    public CommonAdsBean getCloseWheelPointAds() {
        return closeWheelPointAds;
    }

    public CommonAdsBean getWheelAds2() {
        return wheelAds2;
    }
}
