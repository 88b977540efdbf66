// Stand-in for Realm's RealmConfiguration; Realm's engine is a native library. Every configuration
// opens the default store file; the store keeps no schema, so the version and migration are not used.
package io.realm;

public class RealmConfiguration {

    final String fileName = "default.realm";

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
