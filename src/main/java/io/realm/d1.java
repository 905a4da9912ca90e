/*
 * Binds the four GroupDb properties to a table row and copies GroupDb objects into and out of a
 * Realm, following the same flow as b1. Getters call b.f().l() and read through b.g(); setters
 * delegate to ProxySetters. f() keeps a same-realm proxy, reuses a cached copy, refreshes a row
 * found by id through r(), or creates one through e(). l() writes by native table pointer, and h()
 * copies back to plain GroupDb objects. e() and r() fill their builders inline rather than through
 * a shared helper.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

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

/** Proxy for GroupDb, in l1's pattern: a_4 holds the column keys and b the proxy state. */
public class d1 extends GroupDb implements RealmObjectProxy, e1 {
    private static final OsObjectSchemaInfo c = j();

    /**
     * Both stay null until c() runs, and every accessor dereferences them.
     */
    private d1.a a_4;
    private ProxyState<GroupDb> b;

    d1() {
        b.p();
    }

    /**
     * Sets b only once, and later calls return at once. The column info and the four ProxyState
     * values come from the thread's BaseRealm.i context, which m() and f() pass to context.g(...)
     * around construction.
     */
    @Override
    public void c() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (d1.a) context.c();
        b = new ProxyState<GroupDb>(this);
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
     * id never changes here. With b.i() false, the call throws RealmException after b.f().l();
     * with it true, nothing is stored.
     */
    @Override
    public void realmSet$id(int value) {
        if (!b.i()) {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$name() {
        b.f().l();
        return b.g().H(a_4.f);
    }

    @Override
    public void realmSet$name(String value) {
        ProxySetters.setString(b, a_4.f, value);
    }

    /**
     * moduleId and adminId are stored as long and cast back to int when read, so an int such as 12
     * round-trips as 12.
     */
    @Override
    public int realmGet$moduleId() {
        b.f().l();
        return (int) b.g().r(a_4.g);
    }

    @Override
    public void realmSet$moduleId(int value) {
        ProxySetters.setLong(b, a_4.g, value);
    }

    @Override
    public int realmGet$adminId() {
        b.f().l();
        return (int) b.g().r(a_4.h);
    }

    @Override
    public void realmSet$adminId(int value) {
        ProxySetters.setLong(b, a_4.h, value);
    }

    /**
     * Only id passes true as the first flag, and only the STRING property name passes false as the
     * last flag. The 4 given to the Builder equals the number of properties.
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GroupDb", false, 4, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("moduleId", RealmFieldType.INTEGER, false, false, true);
        builder.b("adminId", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    public static d1.a g(OsSchemaInfo schemaInfo) {
        return new d1.a(schemaInfo);
    }

    /**
     * The context gets the realm, the row and the GroupDb column info before the constructor runs,
     * and context.a() is called after it.
     */
    static d1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(GroupDb.class), false, Collections.<String>emptyList());
        d1 obj = new d1();
        context.a();
        return obj;
    }

    /**
     * A proxy whose realm has a different b throws IllegalArgumentException, while one whose realm
     * has the same b and an equal g0() is returned as is. Anything else, including frozen objects,
     * goes on to the cache and the id lookup.
     */
    public static GroupDb f(Realm realm, d1.a columnInfo, GroupDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupDb) cachedRealmObject;
        }

        d1 realmObject = null;
        boolean canUpdate = update;
        // Example with update set and id 3 already stored: the found row is wrapped in a new d1
        // and cached, and r() overwrites its fields. If table.f returns -1, canUpdate becomes
        // false and e() inserts a new row.
        if (canUpdate) {
            Table table = realm.L0(GroupDb.class);
            long rowIndex = table.f(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new d1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes id, name, moduleId and adminId into a fresh builder, and builder.h0() gives the Row
     * that m() wraps. The proxy is cached under the source object so a second copy in the same
     * call returns it.
     */
    public static GroupDb e(Realm realm, d1.a columnInfo, GroupDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupDb) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(GroupDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$name());
        builder.C(columnInfo.g, newObject.realmGet$moduleId());
        builder.C(columnInfo.h, newObject.realmGet$adminId());

        d1 realmObjectCopy = m(realm, builder.h0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row key at once for an unfrozen proxy in a realm with an equal g0(). Otherwise
     * it finds the row by id with nativeFindFirstInt, creating it with that id on -1, and
     * overwrites name, moduleId and adminId. A null name is written as null rather than skipped.
     */
    public static long l(Realm realm, GroupDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(GroupDb.class);
        long tableNativePtr = table.getNativePtr();
        d1.a columnInfo = (d1.a) realm.h0().e(GroupDb.class);
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);

        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$moduleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$adminId(), false);
        return rowIndex;
    }

    /**
     * Writes all four values of newObject into a builder, applies them with builder.i0(), and
     * returns the proxy that f() created for the found row. id is written too and matches the
     * stored one, since f() found the row by it.
     */
    static GroupDb r(Realm realm, d1.a columnInfo, GroupDb realmObject, GroupDb newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(GroupDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$name());
        builder.C(columnInfo.g, newObject.realmGet$moduleId());
        builder.C(columnInfo.h, newObject.realmGet$adminId());
        builder.i0();
        return realmObject;
    }

    /**
     * Returns null for null input or past maxDepth. For example, with maxDepth 1 a call at depth 2
     * returns null. A copy cached at depth 1 is returned unchanged when met again at depth 1 or
     * deeper, and is refilled when met again at depth 0.
     */
    public static GroupDb h(GroupDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GroupDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth < cachedObject.a) {
                unmanagedObject = (GroupDb) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                return (GroupDb) cachedObject.b;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$moduleId(realmObject.realmGet$moduleId());
        unmanagedObject.realmSet$adminId(realmObject.realmGet$adminId());
        return unmanagedObject;
    }

    /** Column keys by property name: e is id, f is name, g is moduleId, h is adminId. */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;

        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("GroupDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("name", "name", objectSchemaInfo);
            this.g = a("moduleId", "moduleId", objectSchemaInfo);
            this.h = a("adminId", "adminId", objectSchemaInfo);
        }

        /**
         * Copies all four keys; both arguments must be d1.a or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final d1.a src2 = (d1.a) src;
            final d1.a dst2 = (d1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
        }
    }
}
