// Stand-in for Realm's RealmQuery; Realm's engine is a native library. Each step narrows or orders
// the stored records of one class, read by Java field name.
package io.realm;

import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final List<E> matches;

    RealmQuery(Realm realm, List<E> records) {
        this.realm = realm;
        this.matches = records;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        matches.removeIf(record -> !Objects.equals(Realm.fieldValue(record, fieldName), value));
        return this;
    }

    /** Nulls sort first in ascending order, as in Realm. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        matches.sort((a, b) -> {
            Comparable x = (Comparable) Realm.fieldValue(a, fieldName);
            Comparable y = (Comparable) Realm.fieldValue(b, fieldName);
            int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
            return sortOrder == Sort.ASCENDING ? order : -order;
        });
        return this;
    }

    /** Null when nothing matches. */
    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches);
    }
}
