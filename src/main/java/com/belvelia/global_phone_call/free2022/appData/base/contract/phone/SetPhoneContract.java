/*
 * Pairs a presenter that sets a phone number from rign_country, number and token with a view that
 * receives the result as a PointsResBean.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.phone;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;

public interface SetPhoneContract {
    interface Presenter extends BasePresenter<View> {
        void setPhone(String rign_country,String number,String token);
    }

    interface View extends BaseView {

        void getSetPhoneResult(PointsResBean bean);
    }
 }
