/*
 * Dagger Factory for DBHelperImpl: create returns one shared factory, while get, provideInstance
 * and newDBHelperImpl each construct a fresh DBHelperImpl, which opens another Realm instance on
 * every call.
 */
package com.belvelia.global_phone_call.free2022.appData.db;

import dagger.internal.Factory;

public final class DBHelperImpl_Factory implements Factory<DBHelperImpl> {
    private static final DBHelperImpl_Factory INSTANCE = new DBHelperImpl_Factory();

    @Override
    public DBHelperImpl get() {
        return provideInstance();
    }

    public static DBHelperImpl provideInstance() {
        return new DBHelperImpl();
    }

    public static DBHelperImpl_Factory create() {
        return INSTANCE;
    }

    public static DBHelperImpl newDBHelperImpl() {
        return new DBHelperImpl();
    }
}
