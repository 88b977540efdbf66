package com.belvelia.global_phone_call.free2022.appData.base;

/**
 * The four state methods carry no data; only showErrorMsg passes text to the view.
 */
public interface BaseView {

    void showErrorMsg(String msg);
    void stateError();
    void stateEmpty();
    void stateLoading();
    void stateMain();
}
