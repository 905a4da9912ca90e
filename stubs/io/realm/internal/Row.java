// Stand-in for Realm's Row (Realm's native engine has no JVM build): one row of an in-memory Table,
// read and written under the names the generated proxies call.
package io.realm.internal;

/**
 * A class in this stub, while in Realm Row is an interface implemented by row classes such as
 * UncheckedRow.
 */
public class Row {
    private final Table table;
    private final long rowKey;

    public Row(Table table, long rowKey) {
        this.table = table;
        this.rowKey = rowKey;
    }

    /** getTable */
    public Table l() {
        return table;
    }

    /** getObjectKey */
    public long Q() {
        return rowKey;
    }

    public boolean isValid() {
        return table.hasRow(rowKey);
    }

    /** getLong */
    public long r(long column) {
        return (Long) table.get(rowKey, column);
    }

    /** getBoolean */
    public boolean q(long column) {
        return (Boolean) table.get(rowKey, column);
    }

    /** getString */
    public String H(long column) {
        return (String) table.get(rowKey, column);
    }

    /** isNullLink */
    public boolean B(long column) {
        return table.get(rowKey, column) == null;
    }

    /** getLink */
    public long F(long column) {
        return (Long) table.get(rowKey, column);
    }

    /** setLong */
    public void u(long column, long value) {
        table.set(rowKey, column, value);
    }

    /** setBoolean */
    public void n(long column, boolean value) {
        table.set(rowKey, column, value);
    }

    /** setString */
    public void g(long column, String value) {
        table.set(rowKey, column, value);
    }

    /** setNull */
    public void C(long column) {
        table.set(rowKey, column, null);
    }

    /** setLink */
    public void s(long column, long value) {
        table.set(rowKey, column, value);
    }

    /** nullifyLink */
    public void y(long column) {
        table.set(rowKey, column, null);
    }
}
