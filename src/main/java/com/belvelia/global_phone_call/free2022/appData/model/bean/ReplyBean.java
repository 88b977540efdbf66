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

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ReplyBean{" +
                "content='" + content + '\'' +
                ", reply='" + reply + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
