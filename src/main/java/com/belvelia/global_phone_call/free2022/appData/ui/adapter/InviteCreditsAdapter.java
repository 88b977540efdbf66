package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.content.Context;

import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriBean;

import java.util.List;

/**
 * The first page of credits the user's invitees earned for them: each friend's account, the
 * credits and when.
 */
public class InviteCreditsAdapter extends DistriCreditsAdapter {

    public InviteCreditsAdapter(List<DistriBean> datas, Context context) {
        super(datas);
    }
}
