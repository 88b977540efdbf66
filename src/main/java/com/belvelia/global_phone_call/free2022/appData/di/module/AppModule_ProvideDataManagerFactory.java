/*
 * Dagger factory for DataManager. get() resolves the HTTP, database and preference helper
 * providers, then hands the three results to AppModule.provideDataManager. The static create and
 * proxy methods let a component build the factory or call the module directly. This class caches
 * nothing, so each get() yields a new DataManager unless the component wraps the factory in a
 * scoping provider.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import com.belvelia.global_phone_call.free2022.appData.db.DBHelper;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.http.HttpHelper;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
    private final AppModule module;

    private final Provider<HttpHelper> httpHelperProvider;

    private final Provider<DBHelper> dBHelperProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public AppModule_ProvideDataManagerFactory(
            AppModule module,
            Provider<HttpHelper> httpHelperProvider,
            Provider<DBHelper> dBHelperProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        this.module = module;
        this.httpHelperProvider = httpHelperProvider;
        this.dBHelperProvider = dBHelperProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public DataManager get() {
        // Delegates to the static path so that component code and this instance share one
        // implementation.
        return provideInstance(module, httpHelperProvider, dBHelperProvider, preferenceHelperProvider);
    }

    public static DataManager provideInstance(
            AppModule module,
            Provider<HttpHelper> httpHelperProvider,
            Provider<DBHelper> dBHelperProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        // Java evaluates arguments left to right, so the HTTP helper is resolved first, then the
        // database helper, then the preference helper. If one provider throws, the helpers after
        // it are never resolved.
        return proxyProvideDataManager(
                module, httpHelperProvider.get(), dBHelperProvider.get(), preferenceHelperProvider.get());
    }

    public static AppModule_ProvideDataManagerFactory create(
            AppModule module,
            Provider<HttpHelper> httpHelperProvider,
            Provider<DBHelper> dBHelperProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new AppModule_ProvideDataManagerFactory(
                module, httpHelperProvider, dBHelperProvider, preferenceHelperProvider);
    }

    /**
     * Throws a NullPointerException with the message if the module returns null. The parameter
     * order here matches the DataManager constructor: http, db, prefs.
     */
    public static DataManager proxyProvideDataManager(
            AppModule instance,
            HttpHelper httpHelper,
            DBHelper dbHelper,
            PreferenceHelper preferenceHelper) {
        return Preconditions.checkNotNull(
                instance.provideDataManager(httpHelper, dbHelper, preferenceHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
