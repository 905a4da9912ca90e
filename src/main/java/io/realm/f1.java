/*
 * Binds the GroupUserDb model to a Realm table with columns id, userDb, groupDb, isAdmin, groupId
 * and moduleId. j() builds the table schema once into c, and the nested a looks up each property's
 * column key. m() and f() load the shared context just before constructing a proxy, which takes
 * its keys and ProxyState from that context in c(). Getters and setters then work on the proxy's
 * row through those keys. f() copies a model in, overwriting the row with the same id via r() or
 * creating one via e(); l() writes through native Table calls, and h() copies a managed object
 * back out.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;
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

/** Proxy for GroupUserDb, in l1's pattern: a_4 holds the column keys and b the proxy state. */
public class f1 extends GroupUserDb implements RealmObjectProxy, g1 {
    /**
     * Built once when the class loads; k() hands out this same instance every time.
     */
    private static final OsObjectSchemaInfo c = j();

    private f1.a a_4;
    private ProxyState<GroupUserDb> b;

    f1() {
        b.p();
    }

    /**
     * A second call returns at once because b is already set. The context must hold an f1.a as its
     * column info, or the cast fails; the other values it copies are the ones placed there by
     * context.g(...) in m() and f().
     */
    @Override
    public void c() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (f1.a) context.c();
        b = new ProxyState<GroupUserDb>(this);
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
     * The id column stores an integer, which is narrowed to int on the way out.
     */
    @Override
    public int realmGet$id() {
        b.f().l();
        return (int) b.g().r(a_4.e);
    }

    /**
     * When b.i() is false, any call throws after l() is called on the proxy's realm. When b.i() is
     * true the call does nothing, so id is written only when the row is built: by the builder in
     * e() and r(), or by createRowWithPrimaryKey in l().
     */
    @Override
    public void realmSet$id(int value) {
        if (!b.i()) {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * A null link in column f reads as null. Otherwise the linked row is fetched from the proxy's
     * realm by R(), using UserDb.class and the value F() reads from column f.
     */
    @Override
    public UserDb realmGet$userDb() {
        b.f().l();
        if (b.g().B(a_4.f)) {
            return null;
        }
        return b.f().R(UserDb.class, b.g().F(a_4.f), false, Collections.<String>emptyList());
    }

    /**
     * b.i() chooses between two paths. On the true path the call is ignored when b.d() is false or
     * when "userDb" is in b.e(), so that string must stay equal to the schema's property name; an
     * unmanaged value is first copied in with x0(). On the false path value is cast straight to
     * RealmObjectProxy, so it must already be managed. Both paths clear column f for null;
     * otherwise they pass value to b.c() before storing its row's Q() as the link.
     */
    @Override
    public void realmSet$userDb(UserDb value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("userDb")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.x0(value);
            }
            final Row row = b.g();
            if (value == null) {
                row.y(a_4.f);
            } else {
                b.c(value);
                row.l().I(a_4.f, row.Q(), ((RealmObjectProxy) value).d().g().Q(), true);
            }
        } else {
            b.f().l();
            if (value == null) {
                b.g().y(a_4.f);
            } else {
                b.c(value);
                b.g().s(a_4.f, ((RealmObjectProxy) value).d().g().Q());
            }
        }
    }

    /**
     * Works like realmGet$userDb, for the GroupDb link in column g.
     */
    @Override
    public GroupDb realmGet$groupDb() {
        b.f().l();
        if (b.g().B(a_4.g)) {
            return null;
        }
        return b.f().R(GroupDb.class, b.g().F(a_4.g), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$userDb for column g; the "groupDb" string must likewise match the schema
     * name.
     */
    @Override
    public void realmSet$groupDb(GroupDb value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("groupDb")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.x0(value);
            }
            final Row row = b.g();
            if (value == null) {
                row.y(a_4.g);
            } else {
                b.c(value);
                row.l().I(a_4.g, row.Q(), ((RealmObjectProxy) value).d().g().Q(), true);
            }
        } else {
            b.f().l();
            if (value == null) {
                b.g().y(a_4.g);
            } else {
                b.c(value);
                b.g().s(a_4.g, ((RealmObjectProxy) value).d().g().Q());
            }
        }
    }

    @Override
    public boolean realmGet$isAdmin() {
        b.f().l();
        return b.g().q(a_4.h);
    }

    @Override
    public void realmSet$isAdmin(boolean value) {
        ProxySetters.setBoolean(b, a_4.h, value);
    }

    @Override
    public int realmGet$groupId() {
        b.f().l();
        return (int) b.g().r(a_4.i);
    }

    @Override
    public void realmSet$groupId(int value) {
        ProxySetters.setLong(b, a_4.i, value);
    }

    @Override
    public int realmGet$moduleId() {
        b.f().l();
        return (int) b.g().r(a_4.j);
    }

    @Override
    public void realmSet$moduleId(int value) {
        ProxySetters.setLong(b, a_4.j, value);
    }

    /**
     * Six properties are declared, matching the 6 given to the Builder and super(6) in a, so these
     * must change together. id is the only property with its first flag set, which fits its
     * primary-key lookups in f() and l(). Link targets are named by the strings "UserDb" and
     * "GroupDb".
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GroupUserDb", false, 6, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.a("userDb", RealmFieldType.OBJECT, "UserDb");
        builder.a("groupDb", RealmFieldType.OBJECT, "GroupDb");
        builder.b("isAdmin", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("groupId", RealmFieldType.INTEGER, false, false, true);
        builder.b("moduleId", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    public static f1.a g(OsSchemaInfo schemaInfo) {
        return new f1.a(schemaInfo);
    }

    /**
     * Loads the context with the realm, the row and this class's column info, constructs the
     * proxy, and then calls a() on the context.
     */
    static f1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(GroupUserDb.class), false, Collections.<String>emptyList());
        f1 obj = new f1();
        context.a();
        return obj;
    }

    /**
     * Copies object into realm and returns the managed result. cache maps each source object to
     * its copy, so shared or cyclic references are copied only once. Example: update is true and
     * id 7 has no row, so table.f returns -1 and canUpdate turns false. e() then creates the row,
     * but it still receives update as true, so linked UserDb and GroupDb objects are also copied
     * with update.
     */
    public static GroupUserDb f(Realm realm, f1.a columnInfo, GroupUserDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm has a different b is refused, as the message says. One
        // whose realm has the same g0() as this realm is returned uncopied. A frozen object, or a
        // proxy with no realm, falls through and is copied.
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
            return (GroupUserDb) cachedRealmObject;
        }

        f1 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(GroupUserDb.class);
            long rowIndex = table.f(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy for the existing row is cached before r() runs, so a link back to
                // object met during r() resolves to this proxy. context.a() is in finally so the
                // context is reset even if construction throws.
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new f1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Scalars go into the builder first, then h0() creates the row and m() wraps it. The copy is
     * cached before links are followed, so a cycle leading back to newObject gets this copy
     * instead of recursing forever. Links are then set through the proxy setters, and targets not
     * yet in cache are copied by v1.f or d1.f.
     */
    public static GroupUserDb e(Realm realm, f1.a columnInfo, GroupUserDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupUserDb) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(GroupUserDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.l(columnInfo.h, newObject.realmGet$isAdmin());
        builder.C(columnInfo.i, newObject.realmGet$groupId());
        builder.C(columnInfo.j, newObject.realmGet$moduleId());

        f1 realmObjectCopy = m(realm, builder.h0());
        cache.put(newObject, realmObjectCopy);

        UserDb userDbObj = newObject.realmGet$userDb();
        if (userDbObj == null) {
            realmObjectCopy.realmSet$userDb(null);
        } else {
            UserDb cacheuserDb = (UserDb) cache.get(userDbObj);
            if (cacheuserDb != null) {
                realmObjectCopy.realmSet$userDb(cacheuserDb);
            } else {
                realmObjectCopy.realmSet$userDb(v1.f(realm, (v1.a) realm.h0().e(UserDb.class), userDbObj, update, cache, flags));
            }
        }

        GroupDb groupDbObj = newObject.realmGet$groupDb();
        if (groupDbObj == null) {
            realmObjectCopy.realmSet$groupDb(null);
        } else {
            GroupDb cachegroupDb = (GroupDb) cache.get(groupDbObj);
            if (cachegroupDb != null) {
                realmObjectCopy.realmSet$groupDb(cachegroupDb);
            } else {
                realmObjectCopy.realmSet$groupDb(d1.f(realm, (d1.a) realm.h0().e(GroupDb.class), groupDbObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Returns the row index for object, creating a row for its id if none exists; otherwise every
     * column of the existing row is overwritten. A proxy already in this realm simply returns its
     * own row index. Example: id 5 is found at row 3 and userDb is null, so row 3's userDb link is
     * nullified, isAdmin, groupId and moduleId are overwritten, and 3 is returned.
     */
    public static long l(Realm realm, GroupUserDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(GroupUserDb.class);
        long tableNativePtr = table.getNativePtr();
        f1.a columnInfo = (f1.a) realm.h0().e(GroupUserDb.class);
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, Integer.valueOf(object.realmGet$id()));
        }
        // The entry is recorded before links are followed, so a link cycle back to object reuses
        // this row index instead of recursing.
        cache.put(object, rowIndex);

        UserDb userDbObj = object.realmGet$userDb();
        // A linked UserDb not yet in cache is written first by v1.l, and the row index it returns
        // is stored as the link.
        if (userDbObj != null) {
            Long cacheuserDb = cache.get(userDbObj);
            if (cacheuserDb == null) {
                cacheuserDb = v1.l(realm, userDbObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheuserDb, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }
        GroupDb groupDbObj = object.realmGet$groupDb();
        if (groupDbObj != null) {
            Long cachegroupDb = cache.get(groupDbObj);
            if (cachegroupDb == null) {
                cachegroupDb = d1.l(realm, groupDbObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cachegroupDb, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$isAdmin(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$groupId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$moduleId(), false);
        return rowIndex;
    }

    /**
     * Fills the builder with every column, including id with the value f() looked up. Links are
     * set to null via R(), to a cached proxy, or to a fresh copy made with update true. i0()
     * submits the values, where e() uses h0() to get a new row. The return value is realmObject,
     * the proxy f() already bound to this id's row.
     */
    static GroupUserDb r(Realm realm, f1.a columnInfo, GroupUserDb realmObject, GroupUserDb newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(GroupUserDb.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        UserDb userDbObj = newObject.realmGet$userDb();
        if (userDbObj == null) {
            builder.R(columnInfo.f);
        } else {
            UserDb cacheuserDb = (UserDb) cache.get(userDbObj);
            if (cacheuserDb != null) {
                builder.W(columnInfo.f, cacheuserDb);
            } else {
                builder.W(columnInfo.f, v1.f(realm, (v1.a) realm.h0().e(UserDb.class), userDbObj, true, cache, flags));
            }
        }
        GroupDb groupDbObj = newObject.realmGet$groupDb();
        if (groupDbObj == null) {
            builder.R(columnInfo.g);
        } else {
            GroupDb cachegroupDb = (GroupDb) cache.get(groupDbObj);
            if (cachegroupDb != null) {
                builder.W(columnInfo.g, cachegroupDb);
            } else {
                builder.W(columnInfo.g, d1.f(realm, (d1.a) realm.h0().e(GroupDb.class), groupDbObj, true, cache, flags));
            }
        }
        builder.l(columnInfo.h, newObject.realmGet$isAdmin());
        builder.C(columnInfo.i, newObject.realmGet$groupId());
        builder.C(columnInfo.j, newObject.realmGet$moduleId());
        builder.i0();
        return realmObject;
    }

    /**
     * Makes an unmanaged copy, following links no deeper than maxDepth; beyond that, or for null
     * input, it returns null. cache records the depth at which each source was copied. A repeat at
     * the same or greater depth returns the earlier copy, which also ends cycles. A repeat at a
     * smaller depth refills that same copy, so its links can reach further. Example: currentDepth
     * 2 with maxDepth 1 returns null at once.
     */
    public static GroupUserDb h(GroupUserDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GroupUserDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupUserDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth < cachedObject.a) {
                unmanagedObject = (GroupUserDb) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                return (GroupUserDb) cachedObject.b;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$userDb(v1.h(realmObject.realmGet$userDb(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$groupDb(d1.h(realmObject.realmGet$groupDb(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$isAdmin(realmObject.realmGet$isAdmin());
        unmanagedObject.realmSet$groupId(realmObject.realmGet$groupId());
        unmanagedObject.realmSet$moduleId(realmObject.realmGet$moduleId());
        return unmanagedObject;
    }

    /** Column keys by property name: e is id, f is userDb, g is groupDb, h is isAdmin, i is groupId, j is moduleId. */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        /**
         * super(6) must equal the number of keys looked up here. Each key is found by property
         * name in the "GroupUserDb" schema, so a name changed in j() must be changed here too.
         */
        a(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("GroupUserDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("userDb", "userDb", objectSchemaInfo);
            this.g = a("groupDb", "groupDb", objectSchemaInfo);
            this.h = a("isAdmin", "isAdmin", objectSchemaInfo);
            this.i = a("groupId", "groupId", objectSchemaInfo);
            this.j = a("moduleId", "moduleId", objectSchemaInfo);
        }

        /**
         * Every key must be copied; a key added to the constructor but left out here keeps dst's
         * old value. Both arguments must be f1.a, or the casts fail.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final f1.a src2 = (f1.a) src;
            final f1.a dst2 = (f1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
        }
    }
}
