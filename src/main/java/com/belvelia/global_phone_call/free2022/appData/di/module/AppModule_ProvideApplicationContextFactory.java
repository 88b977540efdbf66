/*
 * Dagger factory for the App held by AppModule. get() goes through provideInstance to the proxy,
 * which calls the module method. A null result, for example from a module built with a null App,
 * becomes a NullPointerException with the message.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import com.belvelia.global_phone_call.free2022.appData.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        return provideInstance(module);
    }

    public static App provideInstance(AppModule module) {
        return proxyProvideApplicationContext(module);
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }

    public static App proxyProvideApplicationContext(AppModule instance) {
        // No caching happens here; every call re-reads the module's stored App.
        return Preconditions.checkNotNull(instance.provideApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
