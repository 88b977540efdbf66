/*
 * Dagger factory for the @CommonUrl Retrofit. get() resolves a Retrofit.Builder and an
 * OkHttpClient, then passes both to HttpModule.provideCommonRetrofi. That method sets the base
 * URL, client, Rx adapter and Gson converter and builds the Retrofit. A null result raises a
 * NullPointerException with the message.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCommonRetrofiFactory implements Factory<Retrofit> {
    private final HttpModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<OkHttpClient> clientProvider;

    public HttpModule_ProvideCommonRetrofiFactory(
            HttpModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, builderProvider, clientProvider);
    }

    public static Retrofit provideInstance(
            HttpModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        // The builder is resolved before the client. Resolving the client runs provideClient if
        // nothing has created it yet.
        return proxyProvideCommonRetrofi(module, builderProvider.get(), clientProvider.get());
    }

    public static HttpModule_ProvideCommonRetrofiFactory create(
            HttpModule module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        return new HttpModule_ProvideCommonRetrofiFactory(module, builderProvider, clientProvider);
    }

    /**
     * The builder passed in is mutated by createRetrofit. Reusing one builder across calls appends
     * the adapter and converter factories again.
     */
    public static Retrofit proxyProvideCommonRetrofi(
            HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
        return Preconditions.checkNotNull(
                instance.provideCommonRetrofi(builder, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
