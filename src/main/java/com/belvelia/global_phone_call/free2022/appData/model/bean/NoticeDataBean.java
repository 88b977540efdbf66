/*
 * Pairs a lastTime string with a list of NoticeBean entries; the getters hand back the stored
 * references, so changing the returned list changes this bean, and both fields stay null until
 * set.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

public class NoticeDataBean {

    private String lastTime;
    private List<NoticeBean> noticeList;

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public List<NoticeBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeBean> noticeList) {
        this.noticeList = noticeList;
    }

    @Override
    public String toString() {
        return "NoticeDataBean{" +
                "lastTime='" + lastTime + '\'' +
                ", noticeList=" + noticeList +
                '}';
    }
}
