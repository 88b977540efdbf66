/*
 * Pairs an end-of-call presenter with a view whose only callback is toClose. The presenter records
 * ad clicks and submits a rating together with the phone number and duration, all passed as
 * strings.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.endcall;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;

public interface EndCallContract {
    interface Presenter extends BasePresenter<View> {

        void clickAds(String adid, String type, String ads_from, String target_url);

        void submit(String rating,String phone,String duration);
    }

    interface View extends BaseView {

        void toClose();

    }
 }
