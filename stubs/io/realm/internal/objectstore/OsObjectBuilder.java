// Stand-in for Realm's OsObjectBuilder (Realm's native engine has no JVM build): gathers column
// values, then creates a row from them or writes them to the row holding the same primary key.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * This stub ignores flags, while Realm's builder reads them, for example to skip values that
     * did not change.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    /** addInteger */
    public void C(long column, Integer value) {
        values.put(column, value == null ? null : value.longValue());
    }

    /** addBoolean */
    public void l(long column, Boolean value) {
        values.put(column, value);
    }

    /** addString */
    public void f0(long column, String value) {
        values.put(column, value);
    }

    /** addNull */
    public void R(long column) {
        values.put(column, null);
    }

    /** addObject: the linked object's row key. */
    public void W(long column, RealmModel value) {
        values.put(column, value == null ? null : ((RealmObjectProxy) value).d().g().Q());
    }

    /** createNewObject */
    public Row h0() {
        Object primaryKey = values.get(table.getPrimaryKeyColumn());
        if (table.findAll(primaryKeyCondition()).size() > 0) {
            throw new RealmException("Attempting to create an object with an existing primary key value '" + primaryKey + "'.");
        }
        long rowKey = table.createRow();
        write(rowKey);
        return table.v(rowKey);
    }

    /** updateExistingObject */
    public void i0() {
        write(table.findAll(primaryKeyCondition()).get(0));
    }

    private Map<Long, Object> primaryKeyCondition() {
        Map<Long, Object> condition = new LinkedHashMap<>();
        condition.put(table.getPrimaryKeyColumn(), values.get(table.getPrimaryKeyColumn()));
        return condition;
    }

    private void write(long rowKey) {
        for (Map.Entry<Long, Object> value : values.entrySet()) {
            table.set(rowKey, value.getKey(), value.getValue());
        }
    }
}
