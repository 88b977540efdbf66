package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One notice; content is the text shown.
 */
public class NoticeBean {

    private String content;

    public String getContent() {
        return content;
    }
}
