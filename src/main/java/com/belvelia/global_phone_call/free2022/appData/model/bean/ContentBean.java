package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One call quality option: the text shown and its quality code.
 */
public class ContentBean {

    private String content;
    private String qualityCode;

    public ContentBean(String content, String qualityCode) {
        this.content = content;
        this.qualityCode = qualityCode;
    }
}
