/*
 * Dagger factory for CommonApis. get() resolves the @CommonUrl Retrofit and passes it to
 * HttpModule.provideCommonService, which creates the API proxy. A null result raises a
 * NullPointerException with the message.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import com.belvelia.global_phone_call.free2022.appData.model.http.api.CommonApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCommonServiceFactory implements Factory<CommonApis> {
    private final HttpModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HttpModule_ProvideCommonServiceFactory(
            HttpModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CommonApis get() {
        return provideInstance(module, retrofitProvider);
    }

    public static CommonApis provideInstance(
            HttpModule module, Provider<Retrofit> retrofitProvider) {
        // Resolving Retrofit here may in turn build the Retrofit.Builder and OkHttpClient through
        // their own factories.
        return proxyProvideCommonService(module, retrofitProvider.get());
    }

    public static HttpModule_ProvideCommonServiceFactory create(
            HttpModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpModule_ProvideCommonServiceFactory(module, retrofitProvider);
    }

    /**
     * Each call produces a new proxy through retrofit.create unless the component caches the
     * result.
     */
    public static CommonApis proxyProvideCommonService(HttpModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.provideCommonService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
