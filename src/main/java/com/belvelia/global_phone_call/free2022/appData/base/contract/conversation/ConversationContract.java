/*
 * Declares the call-screen presenter and view. The presenter checks permissions through an
 * RxPermissions instance supplied by the caller, creates a CDR from a rate, and saves or updates
 * call records. The view only learns the permission outcome, as a boolean.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.conversation;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface ConversationContract {
    interface Presenter extends BasePresenter<ConversationContract.View> {

        /**
         * 检查权限
         */
        void checkPermission(RxPermissions rxPermissions);

        /**
         * 创建 CDR
         */
        void createCdr(String rate);

        /**
         * 保存通话记录
         */

        void savePhoneRecord(String number, String name, String start, String end, String duration, String cost);

        /**
         * 更新通话失败数据
         */
        void updateCallFailData(boolean data);


        /**
         * Unlike savePhoneRecord, which takes every field as a string, this takes a numeric record
         * id as a long and the duration as an int.
         */
        void updatePhoneRecord(String token, long id, String rate, int duration);
    }

    interface View extends BaseView {

        /**
         * 拿到权限
         */
        void agreePermission(boolean is_certain);

    }
 }
