/*
 * Maps a FilePathDb object onto a table row with an int id and a string column. A proxy gets its
 * column keys a_4 and state b in c, from the context that m and f set with context.g before
 * constructing it and follow with context.a after. f sends a copy to r when update is set and the
 * id already has a row, else to e, which inserts one; l writes native columns directly and h makes
 * an unmanaged copy.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Proxy for FilePathDb, in l1's pattern: a_4 holds the column keys and b the proxy state. */
public class p1 extends FilePathDb implements RealmObjectProxy, q1 {
    /**
     * Built once at class load, so k always returns the same object.
     */
    private static final OsObjectSchemaInfo c = j();

    /**
     * Both stay null until c runs; c keeps the first binding and returns early afterwards.
     */
    private p1.a a_4;
    private ProxyState<FilePathDb> b;

    p1() {
        b.p();
    }

    /**
     * Reads from the BaseRealm.i context, so it depends on running between the context.g and
     * context.a calls that m and f put around the constructor.
     */
    @Override
    public void c() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (p1.a) context.c();
        b = new ProxyState<FilePathDb>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public ProxyState<?> d() {
        return b;
    }

    @Override
    public int realmGet$id() {
        b.f().l();
        return (int) b.g().r(a_4.e);
    }

    /**
     * Writes nothing: it throws unless b.i() is true, and in this class id reaches a row only
     * through the builder in e and r or createRowWithPrimaryKey in l.
     */
    @Override
    public void realmSet$id(int value) {
        if (!b.i()) {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$subdomainName() {
        b.f().l();
        return b.g().H(a_4.f);
    }

    @Override
    public void realmSet$subdomainName(String value) {
        ProxySetters.setString(b, a_4.f, value);
    }

    /**
     * The count 2 matches the two properties declared below.
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FilePathDb", false, 2, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("subdomainName", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    public static p1.a g(OsSchemaInfo schemaInfo) {
        return new p1.a(schemaInfo);
    }

    /**
     * context.g receives the row and this class's column info before the constructor runs;
     * context.a follows.
     */
    static p1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(FilePathDb.class), false, Collections.<String>emptyList());
        p1 obj = new p1();
        context.a();
        return obj;
    }

    /**
     * An unfrozen proxy whose realm differs in b throws; one whose realm has an equal g0() is
     * returned unchanged instead of copied.
     */
    public static FilePathDb f(Realm realm, p1.a columnInfo, FilePathDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).d().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.g0().equals(realm.g0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        // A source already copied in this pass returns its earlier copy, so two references to one
        // object become one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FilePathDb) cachedRealmObject;
        }

        p1 realmObject = null;
        // Update needs an existing row: with update true and no row for id 7, the -1 index turns
        // canUpdate false and e inserts instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(FilePathDb.class);
            long rowIndex = table.f(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // finally pairs context.g with context.a even if construction throws.
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new p1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Stages each field on a builder, wraps the Row from h0 via m, and caches the copy under
     * newObject so a repeat in this pass is not inserted twice.
     */
    public static FilePathDb e(Realm realm, p1.a columnInfo, FilePathDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FilePathDb) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(FilePathDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$subdomainName());

        p1 realmObjectCopy = m(realm, builder.h0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * A proxy already in this realm returns its own row index with nothing written; otherwise the
     * row for this id is found, or created when the search gives -1, and every other column is
     * overwritten.
     */
    public static long l(Realm realm, FilePathDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(FilePathDb.class);
        long tableNativePtr = table.getNativePtr();
        p1.a columnInfo = (p1.a) realm.h0().e(FilePathDb.class);
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);

        String subdomainName = object.realmGet$subdomainName();
        // Null is written, not skipped: a row holding "x" given a null subdomainName ends with
        // null.
        if (subdomainName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, subdomainName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * All fields, id included, are staged before i0; the caller gets back the proxy f bound to the
     * row with this id.
     */
    static FilePathDb r(Realm realm, p1.a columnInfo, FilePathDb realmObject, FilePathDb newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(FilePathDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$subdomainName());
        builder.i0();
        return realmObject;
    }

    /**
     * A null source, or a currentDepth past maxDepth, gives null.
     */
    public static FilePathDb h(FilePathDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FilePathDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FilePathDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy met again at a smaller depth is refilled and its a lowered; otherwise it is
            // returned as is. E.g. seen at depth 3 then 1: 1 < 3, so fields are copied again and a
            // becomes 1.
            if (currentDepth < cachedObject.a) {
                unmanagedObject = (FilePathDb) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                return (FilePathDb) cachedObject.b;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$subdomainName(realmObject.realmGet$subdomainName());
        return unmanagedObject;
    }

    /** Column keys by property name: e is id, f is subdomainName. */
    static final class a extends ColumnInfo {
        long e;
        long f;

        /**
         * super(2) matches the two keys resolved below from the FilePathDb schema.
         */
        a(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FilePathDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("subdomainName", "subdomainName", objectSchemaInfo);
        }

        /**
         * Both casts require p1.a; any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final p1.a src2 = (p1.a) src;
            final p1.a dst2 = (p1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
        }
    }
}
