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

    public void setTotalPoolPoints(int totalPoolPoints) {
        this.totalPoolPoints = totalPoolPoints;
    }

    public DistriPageBean getPageData() {
        return pageData;
    }

    public void setPageData(DistriPageBean pageData) {
        this.pageData = pageData;
    }

    @Override
    public String toString() {
        return "DistriDataBean{" +
                "totalPoolPoints=" + totalPoolPoints +
                ", pageData=" + pageData +
                '}';
    }
}
