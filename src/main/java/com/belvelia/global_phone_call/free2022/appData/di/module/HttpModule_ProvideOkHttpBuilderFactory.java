/*
 * Hands out the OkHttpClient.Builder bound by HttpModule. get, provideInstance and
 * proxyProvideOkHttpBuilder form one chain that ends in the module's provideOkHttpBuilder.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provider for the OkHttp builder. It caches nothing: each get() asks the module for a new one.
 */
public final class HttpModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final HttpModule module;

    public HttpModule_ProvideOkHttpBuilderFactory(HttpModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideInstance(module);
    }

    /**
     * Static, so the builder can be obtained from a module without creating a factory object.
     */
    public static OkHttpClient.Builder provideInstance(HttpModule module) {
        return proxyProvideOkHttpBuilder(module);
    }

    public static HttpModule_ProvideOkHttpBuilderFactory create(HttpModule module) {
        return new HttpModule_ProvideOkHttpBuilderFactory(module);
    }

    /**
     * A null builder from the module raises a NullPointerException with this message.
     */
    public static OkHttpClient.Builder proxyProvideOkHttpBuilder(HttpModule instance) {
        return Preconditions.checkNotNull(instance.provideOkHttpBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
