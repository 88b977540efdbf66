// Stand-in for Realm's Sort; Realm's engine is a native library.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
