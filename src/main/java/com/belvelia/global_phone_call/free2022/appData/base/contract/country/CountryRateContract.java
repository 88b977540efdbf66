/*
 * Pairs a rates presenter with its view. The view has two callbacks that take the same
 * CountryRateBean type, so separate methods are what let it tell the default list apart from a
 * per-ISO search result.
 */
package com.belvelia.global_phone_call.free2022.appData.base.contract.country;

import com.belvelia.global_phone_call.free2022.appData.base.BasePresenter;
import com.belvelia.global_phone_call.free2022.appData.base.BaseView;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CountryRateBean;

public interface CountryRateContract {
    interface Presenter extends BasePresenter<CountryRateContract.View> {

        void getTopRates();

        void getRatesByIso(String iso);
    }

    interface View extends BaseView {

        void getCountryRateList(CountryRateBean bean);

        void getSearchRatesResult(CountryRateBean bean);

    }
 }
