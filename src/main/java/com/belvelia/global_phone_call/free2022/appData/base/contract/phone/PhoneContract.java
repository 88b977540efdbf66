/*
 * Pairs the dialer presenter with its view. The presenter looks up a call rate for a number,
 * caches a token, rate and phone, and records ad clicks. The view gets the rate as a RateResBean
 * and also has a no-argument updateCredits call.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.phone;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateResBean;

public interface PhoneContract {
    interface Presenter extends BasePresenter<View> {

        void getCallRate(String number);

        void savePhoneCache(String token, String rate, String phone);

        void clickAds(String adid, String type, String ads_from, String target_url);
    }

    interface View extends BaseView {

        void updateCredits();

        void getCallRateResult(RateResBean rateResBean);
    }
 }
