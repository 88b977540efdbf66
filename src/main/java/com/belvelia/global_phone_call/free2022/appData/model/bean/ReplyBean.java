package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * One feedback of the user with the reply to it.
 */
public class ReplyBean {

    private String content;
    private String reply;
    private String time;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getTime() {
        return time;
    }
}
