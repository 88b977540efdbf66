// Stand-in for Realm's RealmResults; Realm's engine is a native library. A list of the stored
// objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final transient Realm realm;

    RealmResults(Realm realm, List<E> records) {
        super(records);
        this.realm = realm;
    }

    /** Removes these records from the store; true when there were any. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E record : this) {
            realm.remove(record);
        }
        clear();
        return true;
    }
}
