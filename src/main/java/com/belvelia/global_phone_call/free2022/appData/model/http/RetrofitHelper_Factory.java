/*
 * Supplies RetrofitHelper instances to the dependency graph from a Provider of CommonApis.
 */
package com.belvelia.global_phone_call.free2022.appData.model.http;

import com.belvelia.global_phone_call.free2022.appData.model.http.api.CommonApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<CommonApis> commonApisProvider;

    public RetrofitHelper_Factory(Provider<CommonApis> commonApisProvider) {
        this.commonApisProvider = commonApisProvider;
    }

    @Override
    public RetrofitHelper get() {
        return provideInstance(commonApisProvider);
    }

    public static RetrofitHelper provideInstance(Provider<CommonApis> commonApisProvider) {
        return new RetrofitHelper(commonApisProvider.get());
    }

    public static RetrofitHelper_Factory create(Provider<CommonApis> commonApisProvider) {
        return new RetrofitHelper_Factory(commonApisProvider);
    }

    /**
     * Builds a helper from a ready CommonApis without going through a Provider.
     */
    public static RetrofitHelper newRetrofitHelper(CommonApis commonApis) {
        return new RetrofitHelper(commonApis);
    }
}
