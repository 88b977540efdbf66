/*
 * Pairs a check-in presenter with its view. checkIn takes an ad id, and the view has two
 * callbacks: one for a PointsResBean result and a no-argument toFinishThis.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.checkin;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;

public interface CheckInContract {
    interface Presenter extends BasePresenter<CheckInContract.View> {

        void checkIn(String adid);
        void clickAds(String adid, String type, String ads_from, String target_url);
    }

    interface View extends BaseView {

        void getCheckInResult(PointsResBean bean);

        void toFinishThis();

    }
 }
