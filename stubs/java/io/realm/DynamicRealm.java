// Stand-in for Realm's DynamicRealm; Realm's engine is a native library. The stand-in store keeps
// no schema, so it never runs a migration and never makes one of these.
package io.realm;

public final class DynamicRealm {

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
