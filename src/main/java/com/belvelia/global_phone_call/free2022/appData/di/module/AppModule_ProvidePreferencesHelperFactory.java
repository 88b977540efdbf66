/*
 * Dagger factory that exposes a PreferenceHelperImpl as the PreferenceHelper binding. get() pulls
 * an implementation from its provider, hands it to AppModule.providePreferencesHelper, and rejects
 * a null return with a NullPointerException. The factory itself holds no instance between calls.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelper;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferenceHelper> {
    private final AppModule module;

    private final Provider<PreferenceHelperImpl> preferenceHelperProvider;

    public AppModule_ProvidePreferencesHelperFactory(
            AppModule module, Provider<PreferenceHelperImpl> preferenceHelperProvider) {
        this.module = module;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public PreferenceHelper get() {
        return provideInstance(module, preferenceHelperProvider);
    }

    public static PreferenceHelper provideInstance(
            AppModule module, Provider<PreferenceHelperImpl> preferenceHelperProvider) {
        // The implementation provider is resolved on each call. No instance is held between calls.
        return proxyProvidePreferencesHelper(module, preferenceHelperProvider.get());
    }

    public static AppModule_ProvidePreferencesHelperFactory create(
            AppModule module, Provider<PreferenceHelperImpl> preferenceHelperProvider) {
        return new AppModule_ProvidePreferencesHelperFactory(module, preferenceHelperProvider);
    }

    /**
     * Note the naming mismatch: the module method is providePreferencesHelper, with an s, while
     * the helper type is PreferenceHelper.
     */
    public static PreferenceHelper proxyProvidePreferencesHelper(
            AppModule instance, PreferenceHelperImpl preferenceHelper) {
        return Preconditions.checkNotNull(
                instance.providePreferencesHelper(preferenceHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
