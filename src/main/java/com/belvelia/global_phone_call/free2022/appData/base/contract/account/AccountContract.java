/*
 * Pairs a presenter that records ad clicks and sends feedback text with a view that is handed a
 * ResponseBean through getFeedbackResult. Ad clicks have no matching view callback.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.account;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;

public interface AccountContract {

    interface Presenter extends BasePresenter<AccountContract.View> {

        void clickAds(String adid, String type, String ads_from, String target_url);

        void feedback(String feedback);
    }

    interface View extends BaseView {

        void getFeedbackResult(ResponseBean bean);
    }
 }
