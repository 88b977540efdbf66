/*
 * Realm migration passed to DBHelperImpl's configuration.
 */
package com.belvelia.global_phone_call.free2022.appData.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class MyMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }

    /**
     * Every MyMigration equals every other and shares a constant hashCode, so configurations built
     * with separate instances compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MyMigration;
    }

    @Override
    public int hashCode() {
        return 100;
    }
}
