/*
 * Read-only holder of a reply's status code and list of ReplyBean entries, the row type
 * FeedbackReplyAdapter shows.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Decrypted reply of getFeedackReply.
 */
public class ReplyResBean {

    private int code;
    private List<ReplyBean> data;

    public int getCode() {
        return code;
    }

    public List<ReplyBean> getData() {
        return data;
    }
}
