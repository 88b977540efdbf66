// Stand-in for Realm's RealmObject; Realm's engine is a native library. It has no fields, so
// subclasses stay plain Gson beans.
package io.realm;

public abstract class RealmObject {
}
