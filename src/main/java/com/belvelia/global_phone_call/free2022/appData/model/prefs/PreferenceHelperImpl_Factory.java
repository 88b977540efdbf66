package com.belvelia.global_phone_call.free2022.appData.model.prefs;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory. Every get and provideInstance call builds a new PreferenceHelperImpl,
 * which holds no values, so all of them share the stored preferences.
 */
public final class PreferenceHelperImpl_Factory implements Factory<PreferenceHelperImpl> {
    private static final PreferenceHelperImpl_Factory INSTANCE = new PreferenceHelperImpl_Factory();

    @Override
    public PreferenceHelperImpl get() {
        return provideInstance();
    }

    public static PreferenceHelperImpl provideInstance() {
        return new PreferenceHelperImpl();
    }

    public static PreferenceHelperImpl_Factory create() {
        return INSTANCE;
    }

    public static PreferenceHelperImpl newPreferenceHelperImpl() {
        return new PreferenceHelperImpl();
    }
}
