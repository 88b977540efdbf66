/*
 * Dagger factory that turns a DBHelperImpl into the DBHelper binding. get() resolves the
 * DBHelperImpl provider and passes the result to AppModule.provideDBHelper. A null return from the
 * module is rejected with a NullPointerException.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import com.belvelia.global_phone_call.free2022.appData.db.DBHelper;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
    private final AppModule module;

    private final Provider<DBHelperImpl> dbHelperProvider;

    public AppModule_ProvideDBHelperFactory(AppModule module, Provider<DBHelperImpl> dbHelperProvider) {
        this.module = module;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public DBHelper get() {
        return provideInstance(module, dbHelperProvider);
    }

    public static DBHelper provideInstance(
            AppModule module, Provider<DBHelperImpl> dbHelperProvider) {
        // The implementation provider is resolved on each call. Whether that yields a fresh
        // DBHelperImpl depends on how that provider is scoped.
        return proxyProvideDBHelper(module, dbHelperProvider.get());
    }

    public static AppModule_ProvideDBHelperFactory create(
            AppModule module, Provider<DBHelperImpl> dbHelperProvider) {
        return new AppModule_ProvideDBHelperFactory(module, dbHelperProvider);
    }

    /**
     * Static entry point that bypasses the providers when a DBHelperImpl is already in hand.
     */
    public static DBHelper proxyProvideDBHelper(AppModule instance, DBHelperImpl dbHelper) {
        return Preconditions.checkNotNull(
                instance.provideDBHelper(dbHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
