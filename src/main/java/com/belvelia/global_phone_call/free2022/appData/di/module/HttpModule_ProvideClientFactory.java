/*
 * Dagger factory for the OkHttpClient. get() resolves an OkHttpClient.Builder and passes it to
 * HttpModule.provideClient, which configures and builds the client. A null result raises a
 * NullPointerException with the message.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final HttpModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public HttpModule_ProvideClientFactory(
            HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(module, builderProvider);
    }

    public static OkHttpClient provideInstance(
            HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        // provideClient adds its interceptors and cache to the builder it is given. Each call on
        // the same builder instance therefore stacks another pair of interceptors.
        return proxyProvideClient(module, builderProvider.get());
    }

    public static HttpModule_ProvideClientFactory create(
            HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new HttpModule_ProvideClientFactory(module, builderProvider);
    }

    /**
     * Static path that generated component code can call with a builder it already holds.
     */
    public static OkHttpClient proxyProvideClient(
            HttpModule instance, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNull(
                instance.provideClient(builder),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
