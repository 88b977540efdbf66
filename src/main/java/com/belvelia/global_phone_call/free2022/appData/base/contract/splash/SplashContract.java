/*
 * Declares the splash screen's presenter and view. The presenter fetches ads, signs up, logs in
 * with a device id, account and password, checks permissions and records ad clicks, and several of
 * these calls take an Android Context. The view receives ad and login beans, a permission outcome,
 * and a toMain call.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.splash;

import android.content.Context;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.AdsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginResBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface SplashContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * There are two ad fetches: this one is keyed by a device id string, and getAds takes a
         * Context instead.
         */
        void getAdsData(String deviceId);

        void signUp(Context context);

        void getAds(Context context);

        void loginIn(Context context, String deviceId, String account, String password);

        /**
         * 检查权限
         */
        void checkPermissions(RxPermissions rxPermissions);

        void clickAds(String adid, String type, String ads_from, String target_url);
    }

    interface View extends BaseView {

        void toMain();

        void getAdsResult(AdsResBean adsResBean);

        void getLoginResult(LoginResBean loginResBean);

        /**
         * 拿到权限
         */
        void agreePermission(boolean is_certain);

    }
 }
