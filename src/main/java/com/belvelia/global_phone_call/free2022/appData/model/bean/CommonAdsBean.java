package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One ad slot; adStatus 1 means the slot shows its ad.
 */
public class CommonAdsBean {

    private int adStatus;

    public int getAdStatus() {
        return adStatus;
    }
}
