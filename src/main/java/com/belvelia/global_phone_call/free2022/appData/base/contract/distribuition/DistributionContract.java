/*
 * Pairs a distribution presenter and view. The presenter has three no-argument requests, and the
 * view has three callbacks, each taking its own bean type: DistriResBean, PointsResBean or
 * RateLevelResBean.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.distribuition;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateLevelResBean;

public interface DistributionContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取分销数据
         */
        void getDistriData();

        /**
         * 获取分销积分数据
         */
        void getDistriCredits();

        /**
         * 获取分销比例
         */
        void getDistriRate();
    }

    /**
     * Each callback takes a distinct bean type, so an implementation can handle the three
     * responses independently of one another.
     */
    interface View extends BaseView {

        void getDistriDataResult(DistriResBean bean);

        void getCreditsResult(PointsResBean bean);

        void getRateResult(RateLevelResBean bean);
    }
}
