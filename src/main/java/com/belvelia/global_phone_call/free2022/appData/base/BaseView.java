/*
 * View callbacks with defaults: error messages go to a short toast, and the four state hooks do
 * nothing unless overridden.
 */
package com.belvelia.global_phone_call.free2022.appData.base;

import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;

public interface BaseView {

    default void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }
    default void stateError() {
    }
    default void stateEmpty() {
    }
    default void stateLoading() {
    }
    default void stateMain() {
    }
}
