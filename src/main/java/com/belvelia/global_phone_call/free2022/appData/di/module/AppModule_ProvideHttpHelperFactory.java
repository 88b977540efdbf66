/*
 * Dagger factory that exposes a RetrofitHelper as the HttpHelper binding. get() pulls a
 * RetrofitHelper from its provider and passes it to AppModule.provideHttpHelper. A null result
 * raises a NullPointerException with the message.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import com.belvelia.global_phone_call.free2022.appData.model.http.HttpHelper;
import com.belvelia.global_phone_call.free2022.appData.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
    private final AppModule module;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public AppModule_ProvideHttpHelperFactory(
            AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.module = module;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public HttpHelper get() {
        return provideInstance(module, retrofitHelperProvider);
    }

    public static HttpHelper provideInstance(
            AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
        // The provider is consulted on every get(). Sharing one instance depends on the scoping
        // applied around this factory.
        return proxyProvideHttpHelper(module, retrofitHelperProvider.get());
    }

    public static AppModule_ProvideHttpHelperFactory create(
            AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
    }

    /**
     * Lets generated component code call the module directly with an already built RetrofitHelper.
     */
    public static HttpHelper proxyProvideHttpHelper(AppModule instance, RetrofitHelper retrofitHelper) {
        return Preconditions.checkNotNull(
                instance.provideHttpHelper(retrofitHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
