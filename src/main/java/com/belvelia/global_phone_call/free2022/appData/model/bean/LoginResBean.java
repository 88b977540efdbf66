package com.belvelia.global_phone_call.free2022.appData.model.bean;

/**
 * Decrypted reply of signUp and signIn.
 */
public class LoginResBean {

    private int code;
    private String msg;
    private LoginBean data;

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

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginResBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
