// Stand-in for Realm's RealmObjectProxy; Realm's engine is a native library. The stand-in store
// makes no proxies, so nothing implements this.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
