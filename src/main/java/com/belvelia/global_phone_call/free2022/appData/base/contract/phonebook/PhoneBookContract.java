/*
 * Pairs a phone-book presenter, which checks permissions through an RxPermissions instance
 * supplied by the caller, with a view that is told the result through a no-argument
 * agreePermission. Unlike the call and splash contracts, no boolean outcome is passed.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.phonebook;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface PhoneBookContract {
    interface Presenter extends BasePresenter<PhoneBookContract.View> {

        /**
         * 检查权限
         */
        void checkPermissions(RxPermissions rxPermissions);


    }

    interface View extends BaseView {

        /**
         * 拿到权限
         */
        void agreePermission();

    }
 }
