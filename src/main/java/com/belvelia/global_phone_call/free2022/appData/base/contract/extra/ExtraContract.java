/*
 * Pairs a presenter that requests extra credits for a given user id with a view that receives the
 * answer as a PointsResBean.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.extra;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;

public interface ExtraContract {
    interface Presenter extends BasePresenter<View> {

        void getExtraCredits(String userid);
    }

    interface View extends BaseView {

        void getExtraCreditsResult(PointsResBean bean);
    }
 }
