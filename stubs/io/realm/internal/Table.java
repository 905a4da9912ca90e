// Stand-in for Realm's Table (Realm's native engine has no JVM build): the rows of one class in
// memory, keyed by row key, one value per column; writes need the realm's write transaction. The
// static native* calls find the table by its native pointer, which is its index here.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {
    /**
     * This stub keeps every Table it builds in this list and uses the list index as the native
     * pointer, while in Realm the pointer addresses the native table.
     */
    private static final List<Table> tables = new ArrayList<>();

    private final OsSharedRealm sharedRealm;
    private final OsObjectSchemaInfo schema;
    private final long nativePtr;
    private Map<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextKey;
    private Map<Long, Object[]> savedRows;
    private long savedNextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.schema = schema;
        synchronized (tables) {
            nativePtr = tables.size();
            tables.add(this);
        }
    }

    private static Table of(long nativePtr) {
        synchronized (tables) {
            return tables.get((int) nativePtr);
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public OsObjectSchemaInfo getSchema() {
        return schema;
    }

    public long getPrimaryKeyColumn() {
        return schema.getPrimaryKeyColumn();
    }

    /** A new row holding 0, false or null in each column; returns its key. */
    public synchronized long createRow() {
        sharedRealm.checkInTransaction();
        Object[] values = new Object[schema.getColumnCount()];
        for (int column = 0; column < values.length; column++) {
            RealmFieldType type = schema.getColumnType(column);
            values[column] = type == RealmFieldType.INTEGER ? (Object) 0L : type == RealmFieldType.BOOLEAN ? (Object) false : null;
        }
        rows.put(nextKey, values);
        return nextKey++;
    }

    public synchronized Object get(long rowKey, long column) {
        return values(rowKey)[(int) column];
    }

    /** Integers are kept as Long. */
    public synchronized void set(long rowKey, long column, Object value) {
        sharedRealm.checkInTransaction();
        values(rowKey)[(int) column] = value instanceof Integer ? (Object) ((Integer) value).longValue() : value;
    }

    public synchronized boolean hasRow(long rowKey) {
        return rows.containsKey(rowKey);
    }

    /** Keys of the rows whose columns hold the given values, in insertion order. */
    public synchronized List<Long> findAll(Map<Long, Object> equalTo) {
        List<Long> keys = new ArrayList<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            boolean matches = true;
            for (Map.Entry<Long, Object> condition : equalTo.entrySet()) {
                matches &= Objects.equals(row.getValue()[condition.getKey().intValue()], condition.getValue());
            }
            if (matches) {
                keys.add(row.getKey());
            }
        }
        return keys;
    }

    public synchronized void removeRow(long rowKey) {
        sharedRealm.checkInTransaction();
        rows.remove(rowKey);
    }

    public synchronized void clear() {
        sharedRealm.checkInTransaction();
        rows.clear();
    }

    private Object[] values(long rowKey) {
        Object[] values = rows.get(rowKey);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return values;
    }

    synchronized void saveRows() {
        savedRows = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            savedRows.put(row.getKey(), row.getValue().clone());
        }
        savedNextKey = nextKey;
    }

    synchronized void restoreRows() {
        rows = savedRows;
        nextKey = savedNextKey;
    }

    /** findFirstLong: the key of the first row whose column holds value, or -1. */
    public long f(long column, long value) {
        Map<Long, Object> equalTo = new LinkedHashMap<>();
        equalTo.put(column, value);
        List<Long> keys = findAll(equalTo);
        return keys.isEmpty() ? -1 : keys.get(0);
    }

    /** getUncheckedRow */
    public Row v(long rowKey) {
        return new Row(this, rowKey);
    }

    /** setLink */
    public void I(long column, long rowKey, long value, boolean isDefault) {
        set(rowKey, column, value);
    }

    /** setBoolean */
    public void F(long column, long rowKey, boolean value, boolean isDefault) {
        set(rowKey, column, value);
    }

    /** setNull */
    public void K(long column, long rowKey, boolean isDefault) {
        set(rowKey, column, null);
    }

    /** setString */
    public void L(long column, long rowKey, String value, boolean isDefault) {
        set(rowKey, column, value);
    }

    /** setLong */
    public void J(long column, long rowKey, long value, boolean isDefault) {
        set(rowKey, column, value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long column, long value) {
        return of(nativeTablePtr).f(column, value);
    }

    /**
     * This setter and the others ignore isDefault, while Realm passes it to the native table.
     */
    public static void nativeSetLink(long nativeTablePtr, long column, long rowKey, long value, boolean isDefault) {
        of(nativeTablePtr).set(rowKey, column, value);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long column, long rowKey) {
        of(nativeTablePtr).set(rowKey, column, null);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long column, long rowKey, boolean value, boolean isDefault) {
        of(nativeTablePtr).set(rowKey, column, value);
    }

    public static void nativeSetString(long nativeTablePtr, long column, long rowKey, String value, boolean isDefault) {
        of(nativeTablePtr).set(rowKey, column, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long column, long rowKey, boolean isDefault) {
        of(nativeTablePtr).set(rowKey, column, null);
    }

    public static void nativeSetLong(long nativeTablePtr, long column, long rowKey, long value, boolean isDefault) {
        of(nativeTablePtr).set(rowKey, column, value);
    }
}
