// Stand-in for Realm's RealmSchema; Realm's engine is a native library. Only the type is used.
package io.realm;

public final class RealmSchema {
}
