package com.belvelia.global_phone_call.free2022.appData.model.bean;

import java.util.List;

/**
 * Decrypted reply of getMyInvite and getInviteRank.
 */
public class InviteResBean {

    private List<RankBean> data;

    public List<RankBean> getData() {
        return data;
    }
}
