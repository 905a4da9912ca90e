// Stand-in for Realm's BaseRealm (Realm's native engine has no JVM build): one thread's handle on
// an in-memory realm file, under the names the generated proxies call.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    /** objectContext: what a proxy's constructor reads its realm, row and column keys from. */
    public static final ThreadLocal<RealmObjectContext> i = ThreadLocal.withInitial(RealmObjectContext::new);

    /** threadId */
    final long b = Thread.currentThread().getId();
    final RealmProxyMediator mediator;
    final OsSharedRealm sharedRealm;
    private final RealmSchema schema;
    boolean closed;

    BaseRealm(String path, RealmProxyMediator mediator) {
        this.mediator = mediator;
        OsSchemaInfo schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
        sharedRealm = OsSharedRealm.getInstance(path, schemaInfo);
        schema = new RealmSchema(mediator, schemaInfo);
    }

    /** getPath */
    public String g0() {
        return sharedRealm.getPath();
    }

    /** getSchema */
    public RealmSchema h0() {
        return schema;
    }

    /** checkIfValid */
    public void l() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != b) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /** get: the proxy of a row of clazz's table. */
    <E extends RealmModel> E R(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        Row row = sharedRealm.getTable(clazz.getSimpleName()).v(rowKey);
        return mediator.newInstance(clazz, this, row, schema.e(clazz), acceptDefaultValue, excludeFields);
    }

    public void beginTransaction() {
        l();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        l();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        l();
        sharedRealm.cancelTransaction();
    }

    public boolean isInTransaction() {
        // No validity check here, unlike Realm, whose isInTransaction throws IllegalStateException
        // on a closed instance or from another thread.
        return sharedRealm.isInTransaction();
    }

    public boolean isClosed() {
        // Reads the flag from any thread, unlike Realm, whose isClosed throws
        // IllegalStateException off the instance's own thread.
        return closed;
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        /** set */
        public void g(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        /** clear */
        public void a() {
            g(null, null, null, false, null);
        }

        /** getRealm */
        public BaseRealm e() {
            return realm;
        }

        /** getRow */
        public Row f() {
            return row;
        }

        /** getColumnInfo */
        public ColumnInfo c() {
            return columnInfo;
        }

        /** getAcceptDefaultValue */
        public boolean b() {
            return acceptDefaultValue;
        }

        /** getExcludeFields */
        public List<String> d() {
            return excludeFields;
        }
    }
}
