/*
 * Declares the presenter and view pair for the about screen. The presenter takes an update check
 * with a type string, and the view is handed a VersionResBean through its only callback.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.about;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.VersionResBean;

public interface AboutContract {
    /**
     * BasePresenter is parameterized with the nested View, so any implementation is bound to this
     * contract's view type.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 检查更新
         */
        void checkUpdate(String type);
    }

    interface View extends BaseView {

        void getResult(VersionResBean bean);
    }
 }
