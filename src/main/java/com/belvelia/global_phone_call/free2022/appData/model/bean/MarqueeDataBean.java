/*
 * Pairs a returnTime string with a list of MarqueeBean entries; the accessors store and return
 * references as given, and toString prints the list through the list's own toString.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

public class MarqueeDataBean {

    private String returnTime;
    private List<MarqueeBean> list;

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public List<MarqueeBean> getList() {
        return list;
    }

    public void setList(List<MarqueeBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MarqueeDataBean{" +
                "returnTime='" + returnTime + '\'' +
                ", list=" + list +
                '}';
    }
}
