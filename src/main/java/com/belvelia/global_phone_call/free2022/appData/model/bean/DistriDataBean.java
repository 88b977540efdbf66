package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * The distribution plan: the unclaimed pool and one page of its records.
 */
public class DistriDataBean {

    private int totalPoolPoints;
    private DistriPageBean pageData;

    public int getTotalPoolPoints() {
        return totalPoolPoints;
    }

    public DistriPageBean getPageData() {
        return pageData;
    }
}
