// Stand-in for Realm's OsObject (Realm's native engine has no JVM build): creating a row with its
// primary key.
package io.realm.internal;

public class OsObject {

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object primaryKeyValue) {
        // This stub does not look for an existing row with the same key, while Realm throws on a
        // duplicate primary key.
        long rowKey = table.createRow();
        table.set(rowKey, primaryKeyColumn, primaryKeyValue);
        return rowKey;
    }
}
