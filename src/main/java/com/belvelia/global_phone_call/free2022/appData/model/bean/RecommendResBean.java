/*
 * Read-only wrapper around one RecommendBean payload; it has no setter.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of getInviteRecommend.
 */
public class RecommendResBean {

    private RecommendBean data;

    public RecommendBean getData() {
        return data;
    }
}
