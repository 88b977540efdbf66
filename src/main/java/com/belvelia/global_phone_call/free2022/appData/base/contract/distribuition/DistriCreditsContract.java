/*
 * Pairs a presenter that loads distribution data for an int type with a view that is handed a
 * DistriResBean.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.distribuition;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;

public interface DistriCreditsContract {

    interface Presetner extends BasePresenter<View> {
        /**
         * Has the same name as the view callback below; the two differ only by parameter type, an
         * int here and a DistriResBean there.
         */
        void getDistriData(int type);
    }

    interface View extends BaseView {
        void getDistriData(DistriResBean bean);
    }
}
