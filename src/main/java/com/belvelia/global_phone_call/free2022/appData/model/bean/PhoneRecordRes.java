package com.belvelia.global_phone_call.free2022.appData.model.bean;

import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;

/**
 * Decrypted reply of cdr: the server's record of one call.
 */
public class PhoneRecordRes {

    private int code;
    private String msg;
    private PhoneRecordBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PhoneRecordBean getData() {
        return data;
    }

    public void setData(PhoneRecordBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PhoneRecordRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
