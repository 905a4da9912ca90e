// Stand-in for Realm's RealmQuery (Realm's native engine has no JVM build): conditions on one
// class's in-memory table, combined as Realm combines them (and by default, or(), groups); a field
// name may follow links ("userDb.firstName").
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    /** Open groups, innermost first. */
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.L0(clazz);
        groups.push(new Group());
    }

    /** Integers are compared as Long, as the table keeps them. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        // This stub has a single Object overload that checks nothing about the value's type, while
        // Realm offers typed overloads and rejects a value that does not fit the field.
        Object expected = value instanceof Integer ? (Object) ((Integer) value).longValue() : value;
        return add(fieldName, actual -> Objects.equals(actual, expected));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, actual -> actual != null && (casing == Case.SENSITIVE
                ? ((String) actual).contains(value)
                : ((String) actual).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    public RealmQuery<E> or() {
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Long> group = groups.pop().matcher();
        groups.peek().and(group);
        return this;
    }

    public long count() {
        return matchingRows().size();
    }

    public E findFirst() {
        List<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (long rowKey : matchingRows()) {
            found.add(realm.R(clazz, rowKey, false, Collections.<String>emptyList()));
        }
        return new RealmResults<>(found);
    }

    private List<Long> matchingRows() {
        realm.l();
        Predicate<Long> matcher = groups.getLast().matcher();
        List<Long> keys = new ArrayList<>();
        for (long rowKey : table.findAll(new HashMap<Long, Object>())) {
            if (matcher.test(rowKey)) {
                keys.add(rowKey);
            }
        }
        return keys;
    }

    /** A condition on the value the field path leads to; an empty link on the way gives null. */
    private RealmQuery<E> add(String fieldPath, Predicate<Object> test) {
        String[] names = fieldPath.split("\\.");
        Table[] tables = new Table[names.length];
        long[] columns = new long[names.length];
        Table current = table;
        for (int i = 0; i < names.length; i++) {
            tables[i] = current;
            columns[i] = current.getSchema().getColumnKey(names[i]);
            if (columns[i] < 0) {
                throw new IllegalArgumentException("Invalid query: field '" + fieldPath + "' not found in class '" + clazz.getSimpleName() + "'.");
            }
            if (i < names.length - 1) {
                current = realm.sharedRealm.getTable(current.getSchema().getLinkedClassName(columns[i]));
            }
        }
        groups.peek().and(rowKey -> {
            Object value = rowKey;
            for (int i = 0; i < names.length && value != null; i++) {
                value = tables[i].get((Long) value, columns[i]);
            }
            return test.test(value);
        });
        return this;
    }

    /** The or-ed terms of one group so far and the and-ed term being built. */
    private static final class Group {
        private Predicate<Long> terms;
        private Predicate<Long> term = rowKey -> true;

        void and(Predicate<Long> condition) {
            term = term.and(condition);
        }

        void or() {
            terms = matcher();
            term = rowKey -> true;
        }

        Predicate<Long> matcher() {
            return terms == null ? term : terms.or(term);
        }
    }
}
