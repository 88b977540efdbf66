package com.belvelia.global_phone_call.free2022.appData.model.bean;

import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;

/**
 * Decrypted reply of cdr: the server's record of one call.
 */
public class PhoneRecordRes {

    private int code;
    private PhoneRecordBean data;

    public int getCode() {
        return code;
    }

    public PhoneRecordBean getData() {
        return data;
    }
}
