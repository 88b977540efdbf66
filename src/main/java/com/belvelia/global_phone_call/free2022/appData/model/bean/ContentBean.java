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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    @Override
    public String toString() {
        return "ContentBean{" +
                "content='" + content + '\'' +
                ", qualityCode='" + qualityCode + '\'' +
                '}';
    }
}
