/*
 * Pairs an invite presenter with its view. The presenter has three no-argument requests. On the
 * view, the rank and own-invite callbacks share InviteResBean, while the recommended-country
 * callback takes RecommendResBean.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.invite;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.InviteResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RecommendResBean;

public interface InviteContract {
    interface Presenter extends BasePresenter<InviteContract.View> {

        void getInviteRank();
        void getMyInvite();
        void getRecommendCountry();
    }

    interface View extends BaseView {

        void getRankResult(InviteResBean bean);

        void getMyInviteResult(InviteResBean bean);

        void getRecmmendResult(RecommendResBean bean);
    }
 }
