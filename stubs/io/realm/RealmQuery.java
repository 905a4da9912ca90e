// Stand-in for Realm's RealmQuery (Realm's native engine has no JVM build): field-equals conditions
// on one class's in-memory table.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<Long, Object> equalTo = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Integers are compared as Long, as the table keeps them. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        ColumnInfo columnInfo = realm.h0().e(clazz);
        long column = columnInfo.getColumnKey(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        equalTo.put(column, value instanceof Integer ? (Object) ((Integer) value).longValue() : value);
        return this;
    }

    public E findFirst() {
        List<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        realm.l();
        List<E> found = new ArrayList<>();
        for (long rowKey : realm.L0(clazz).findAll(equalTo)) {
            found.add(realm.R(clazz, rowKey, false, Collections.<String>emptyList()));
        }
        return new RealmResults<>(found);
    }
}
