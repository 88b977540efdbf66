/*
 * Pairs a presenter that sets a display number from an int with a view that receives the reply as
 * a ResponseBean.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.set;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;

public interface SetContract {
    interface Presenter extends BasePresenter<View> {
        void setDisPlayNum(int number);
    }

    interface View extends BaseView {

        void getDisNumSetResult(ResponseBean resBean);
    }
 }
