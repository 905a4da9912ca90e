/*
 * Maps a UserDb object onto a table row keyed by an int id, with firstName and lastName string
 * columns. c binds column keys a_4 and state b from the context that m and f set with context.g
 * before constructing a proxy and follow with context.a after. f chooses r, which restages fields
 * for an id that already has a row, or e, which inserts; l writes native columns and returns the
 * row index, and h makes an unmanaged copy, each sharing a cache map across one pass.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.UserDb;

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

/** Proxy for UserDb, in l1's pattern: a_4 holds the column keys and b the proxy state. */
public class v1 extends UserDb implements RealmObjectProxy, w1 {
    /**
     * Built once at class load and returned by k on every call.
     */
    private static final OsObjectSchemaInfo c = j();

    /**
     * Null until c runs; c then returns early, keeping the first binding.
     */
    private v1.a a_4;
    private ProxyState<UserDb> b;

    v1() {
        b.p();
    }

    /**
     * Reads everything from the BaseRealm.i context, so it depends on running between the
     * context.g and context.a calls around the constructor in m and f.
     */
    @Override
    public void c() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (v1.a) context.c();
        b = new ProxyState<UserDb>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public ProxyState<?> d() {
        return b;
    }

    /**
     * b.f().l() runs before each read, and the cast narrows the column value to int.
     */
    @Override
    public int realmGet$id() {
        b.f().l();
        return (int) b.g().r(a_4.e);
    }

    /**
     * Writes nothing: it throws unless b.i() is true; in this class id enters a row only via e, r
     * or l when the row is made.
     */
    @Override
    public void realmSet$id(int value) {
        if (!b.i()) {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$firstName() {
        b.f().l();
        return b.g().H(a_4.f);
    }

    @Override
    public void realmSet$firstName(String value) {
        ProxySetters.setString(b, a_4.f, value);
    }

    @Override
    public String realmGet$lastName() {
        b.f().l();
        return b.g().H(a_4.g);
    }

    @Override
    public void realmSet$lastName(String value) {
        ProxySetters.setString(b, a_4.g, value);
    }

    /**
     * The count 3 matches the three properties declared below.
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserDb", false, 3, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("firstName", RealmFieldType.STRING, false, false, false);
        builder.b("lastName", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    public static v1.a g(OsSchemaInfo schemaInfo) {
        return new v1.a(schemaInfo);
    }

    /**
     * context.g gets the row and column info before the constructor runs; context.a follows.
     */
    static v1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(UserDb.class), false, Collections.<String>emptyList());
        v1 obj = new v1();
        context.a();
        return obj;
    }

    /**
     * An unfrozen proxy whose realm differs in b throws; one in a realm with an equal g0() returns
     * as is, without a copy.
     */
    public static UserDb f(Realm realm, v1.a columnInfo, UserDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // A source met earlier in this pass returns its earlier result, keeping shared references
        // as one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserDb) cachedRealmObject;
        }

        v1 realmObject = null;
        // update only sticks when the id has a row: with no row for id 3 the index is -1,
        // canUpdate turns false and e inserts.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(UserDb.class);
            long rowIndex = table.f(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // finally pairs context.g with context.a even if constructing the proxy throws.
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new v1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Stages id, firstName and lastName on the builder, lets m wrap the Row from h0, and caches
     * the copy under newObject.
     */
    public static UserDb e(Realm realm, v1.a columnInfo, UserDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserDb) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(UserDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$firstName());
        builder.f0(columnInfo.g, newObject.realmGet$lastName());

        v1 realmObjectCopy = m(realm, builder.h0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * A proxy already in this realm returns its own row index with no writes; otherwise the row
     * for this id is found, or created when the search gives -1.
     */
    public static long l(Realm realm, UserDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(UserDb.class);
        long tableNativePtr = table.getNativePtr();
        v1.a columnInfo = (v1.a) realm.h0().e(UserDb.class);
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, Integer.valueOf(object.realmGet$id()));
        }
        // The index goes into the cache under object before any column is written.
        cache.put(object, rowIndex);

        String firstName = object.realmGet$firstName();
        // Each name is written even when null, so an existing row with firstName "x" given a null
        // firstName ends with null.
        if (firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String lastName = object.realmGet$lastName();
        if (lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Stages every field of newObject, id included, before i0, and returns realmObject, the proxy
     * f bound to the row with this id.
     */
    static UserDb r(Realm realm, v1.a columnInfo, UserDb realmObject, UserDb newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(UserDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$firstName());
        builder.f0(columnInfo.g, newObject.realmGet$lastName());
        builder.i0();
        return realmObject;
    }

    /**
     * Returns an unmanaged UserDb, or null for a null source or a currentDepth past maxDepth.
     */
    public static UserDb h(UserDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy met again at a smaller depth is refilled and its a lowered; otherwise it is
            // returned as is. E.g. seen at 4 then 2: 2 < 4, so id and both names are copied again
            // and a becomes 2.
            if (currentDepth < cachedObject.a) {
                unmanagedObject = (UserDb) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                return (UserDb) cachedObject.b;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$firstName(realmObject.realmGet$firstName());
        unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
        return unmanagedObject;
    }

    /** Column keys by property name: e is id, f is firstName, g is lastName. */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;

        /**
         * super(3) matches the three keys resolved below from the UserDb schema.
         */
        a(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("firstName", "firstName", objectSchemaInfo);
            this.g = a("lastName", "lastName", objectSchemaInfo);
        }

        /**
         * Copies e, f and g; both casts need v1.a, so any other ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final v1.a src2 = (v1.a) src;
            final v1.a dst2 = (v1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
        }
    }
}
