// Stand-in for Realm's ColumnInfo (Realm's native engine has no JVM build): column keys of one
// model class by field name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> columnKeys;

    protected ColumnInfo(int mapSize) {
        columnKeys = new HashMap<>(mapSize);
    }

    /** addColumnDetails: the key of the column that stores the field. */
    protected final long a(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long columnKey = objectSchemaInfo.getColumnKey(columnName);
        columnKeys.put(javaName, columnKey);
        return columnKey;
    }

    /** copy: generated subclasses copy their key fields from src to dst. */
    protected abstract void b(ColumnInfo src, ColumnInfo dst);

    /** The column key of a field, or -1 when the class has no such field. */
    public long getColumnKey(String javaName) {
        Long columnKey = columnKeys.get(javaName);
        return columnKey == null ? -1 : columnKey;
    }
}
