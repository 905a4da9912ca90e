/*
 * Binds the sixteen ModuleDb properties to a table row and copies ModuleDb objects into and out of
 * a Realm. Accessors read or write the row through the ProxyState using keys from a_4; setters
 * hand the work to ProxySetters. f() decides between keeping a proxy, reusing a cached copy,
 * refreshing a row found by id through r(), or creating one through e(). l() writes by native
 * table pointer, and h() copies back into plain ModuleDb objects. j() and b1.a list the same
 * sixteen property names.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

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

/** Proxy for ModuleDb, in l1's pattern: a_4 holds the column keys and b the proxy state. */
public class b1 extends ModuleDb implements RealmObjectProxy, c1 {
    /**
     * Built once when the class loads; k() returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo c = j();

    /**
     * Both stay null until c() runs, and every accessor dereferences them, so no getter or setter
     * can be used before c().
     */
    private b1.a a_4;
    private ProxyState<ModuleDb> b;

    b1() {
        b.p();
    }

    /**
     * Sets b at most once: a non-null b makes every later call return at once, so this state is
     * never replaced. It reads the thread-local BaseRealm.i context, the same one m() and f() pass
     * to context.g(...) around constructing a proxy. From it, it takes the column info via c() and
     * the four ProxyState values via e(), f(), b() and d().
     */
    @Override
    public void c() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (b1.a) context.c();
        b = new ProxyState<ModuleDb>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    /**
     * Returns null until c() has run.
     */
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
     * The id is never stored here. When b.i() is false, the call runs b.f().l() and then throws
     * RealmException; when it is true, it returns without effect. id gets its value only when a
     * row is created, in e() through the builder or in l() through createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$id(int value) {
        if (!b.i()) {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$moduleName() {
        b.f().l();
        return b.g().H(a_4.f);
    }

    /**
     * String setters accept null, which ProxySetters routes through a separate call from a real
     * value.
     */
    @Override
    public void realmSet$moduleName(String value) {
        ProxySetters.setString(b, a_4.f, value);
    }

    @Override
    public String realmGet$imageUrl() {
        b.f().l();
        return b.g().H(a_4.g);
    }

    @Override
    public void realmSet$imageUrl(String value) {
        ProxySetters.setString(b, a_4.g, value);
    }

    /**
     * Integer properties are read as long and cast to int, while setters widen the int to long. A
     * count such as 42 is therefore stored as 42L and read back as 42.
     */
    @Override
    public int realmGet$participantCount() {
        b.f().l();
        return (int) b.g().r(a_4.h);
    }

    @Override
    public void realmSet$participantCount(int value) {
        ProxySetters.setLong(b, a_4.h, value);
    }

    @Override
    public boolean realmGet$isELearning() {
        b.f().l();
        return b.g().q(a_4.i);
    }

    @Override
    public void realmSet$isELearning(boolean value) {
        ProxySetters.setBoolean(b, a_4.i, value);
    }

    @Override
    public boolean realmGet$isSupportedModuleType() {
        b.f().l();
        return b.g().q(a_4.j);
    }

    @Override
    public void realmSet$isSupportedModuleType(boolean value) {
        ProxySetters.setBoolean(b, a_4.j, value);
    }

    @Override
    public int realmGet$courseImportJobId() {
        b.f().l();
        return (int) b.g().r(a_4.k);
    }

    @Override
    public void realmSet$courseImportJobId(int value) {
        ProxySetters.setLong(b, a_4.k, value);
    }

    @Override
    public boolean realmGet$certificateAdded() {
        b.f().l();
        return b.g().q(a_4.l);
    }

    @Override
    public void realmSet$certificateAdded(boolean value) {
        ProxySetters.setBoolean(b, a_4.l, value);
    }

    @Override
    public boolean realmGet$sectionCompletion() {
        b.f().l();
        return b.g().q(a_4.t);
    }

    @Override
    public void realmSet$sectionCompletion(boolean value) {
        ProxySetters.setBoolean(b, a_4.t, value);
    }

    @Override
    public String realmGet$tags() {
        b.f().l();
        return b.g().H(a_4.m);
    }

    @Override
    public void realmSet$tags(String value) {
        ProxySetters.setString(b, a_4.m, value);
    }

    @Override
    public String realmGet$status() {
        b.f().l();
        return b.g().H(a_4.n);
    }

    @Override
    public void realmSet$status(String value) {
        ProxySetters.setString(b, a_4.n, value);
    }

    @Override
    public String realmGet$startDate() {
        b.f().l();
        return b.g().H(a_4.o);
    }

    @Override
    public void realmSet$startDate(String value) {
        ProxySetters.setString(b, a_4.o, value);
    }

    @Override
    public String realmGet$endDate() {
        b.f().l();
        return b.g().H(a_4.p);
    }

    @Override
    public void realmSet$endDate(String value) {
        ProxySetters.setString(b, a_4.p, value);
    }

    @Override
    public String realmGet$duration() {
        b.f().l();
        return b.g().H(a_4.q);
    }

    @Override
    public void realmSet$duration(String value) {
        ProxySetters.setString(b, a_4.q, value);
    }

    @Override
    public String realmGet$expectedDuration() {
        b.f().l();
        return b.g().H(a_4.r);
    }

    @Override
    public void realmSet$expectedDuration(String value) {
        ProxySetters.setString(b, a_4.r, value);
    }

    @Override
    public String realmGet$description() {
        b.f().l();
        return b.g().H(a_4.s);
    }

    @Override
    public void realmSet$description(String value) {
        ProxySetters.setString(b, a_4.s, value);
    }

    /**
     * Properties are registered in this order, with sectionCompletion last, unlike the getters.
     * Only id passes true as the first flag. Every STRING property passes false as the last flag,
     * while INTEGER and BOOLEAN properties pass true. The 16 given to the Builder equals the
     * number of properties added.
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ModuleDb", false, 16, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("moduleName", RealmFieldType.STRING, false, false, false);
        builder.b("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.b("participantCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("isELearning", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isSupportedModuleType", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("courseImportJobId", RealmFieldType.INTEGER, false, false, true);
        builder.b("certificateAdded", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("tags", RealmFieldType.STRING, false, false, false);
        builder.b("status", RealmFieldType.STRING, false, false, false);
        builder.b("startDate", RealmFieldType.STRING, false, false, false);
        builder.b("endDate", RealmFieldType.STRING, false, false, false);
        builder.b("duration", RealmFieldType.STRING, false, false, false);
        builder.b("expectedDuration", RealmFieldType.STRING, false, false, false);
        builder.b("description", RealmFieldType.STRING, false, false, false);
        builder.b("sectionCompletion", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    /**
     * Builds a new b1.a on every call, reading keys from the schema passed in rather than from the
     * static c.
     */
    public static b1.a g(OsSchemaInfo schemaInfo) {
        return new b1.a(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The thread's context gets the realm, the row and the
     * ModuleDb column info from realm.h0() before the constructor runs, and context.a() is called
     * right after.
     */
    static b1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(ModuleDb.class), false, Collections.<String>emptyList());
        b1 obj = new b1();
        context.a();
        return obj;
    }

    /**
     * A proxy from a realm with a different b throws IllegalArgumentException before any lookup.
     * An unfrozen proxy from a realm with the same b and an equal g0() is returned as is. Frozen
     * objects, unmanaged ones and proxies with no realm go on to the cache and the id lookup.
     */
    public static ModuleDb f(Realm realm, b1.a columnInfo, ModuleDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // A hit means this object was already copied during the same operation, so that copy is
        // returned instead of making a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModuleDb) cachedRealmObject;
        }

        b1 realmObject = null;
        boolean canUpdate = update;
        // Example with update true and id 7: when table.f finds a row, the row is wrapped in a new
        // proxy and cached, and r() then writes the new values into it. When it returns -1,
        // canUpdate becomes false and e() inserts a new row instead.
        if (canUpdate) {
            Table table = realm.L0(ModuleDb.class);
            long rowIndex = table.f(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // context.a() sits in finally so it runs even when building the proxy throws.
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new b1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a row from an unmanaged object. All sixteen values go into an OsObjectBuilder,
     * builder.h0() yields the Row that m() wraps, and the new proxy is cached under the source
     * object so later copies in the same call return it.
     */
    public static ModuleDb e(Realm realm, b1.a columnInfo, ModuleDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ModuleDb) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(ModuleDb.class), flags);
        addFields(builder, columnInfo, newObject);

        b1 realmObjectCopy = m(realm, builder.h0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the object's row key, writing the object first unless it already lives here. An
     * unfrozen proxy whose realm has an equal g0() writes nothing and returns its own row key from
     * Q(). Otherwise the row is found by id, or created with that id when nativeFindFirstInt gives
     * -1, and then all other columns are written.
     */
    public static long l(Realm realm, ModuleDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(ModuleDb.class);
        long tableNativePtr = table.getNativePtr();
        b1.a columnInfo = (b1.a) realm.h0().e(ModuleDb.class);
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);

        String moduleName = object.realmGet$moduleName();
        if (moduleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, moduleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String imageUrl = object.realmGet$imageUrl();
        if (imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        // Primitive properties have no null case, so they are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$participantCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isELearning(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isSupportedModuleType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$courseImportJobId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$certificateAdded(), false);
        // A null string is written as null, so it clears any stored value instead of leaving it in
        // place.
        ProxySetters.setNullable(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$tags());
        ProxySetters.setNullable(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$status());
        ProxySetters.setNullable(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$startDate());
        ProxySetters.setNullable(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$endDate());
        ProxySetters.setNullable(tableNativePtr, columnInfo.q, rowIndex, object.realmGet$duration());
        ProxySetters.setNullable(tableNativePtr, columnInfo.r, rowIndex, object.realmGet$expectedDuration());
        ProxySetters.setNullable(tableNativePtr, columnInfo.s, rowIndex, object.realmGet$description());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.t, rowIndex, object.realmGet$sectionCompletion(), false);
        return rowIndex;
    }

    /**
     * Writes every field of newObject into a builder and applies them with builder.i0(), id
     * included; that id equals the stored one because f() found the row by it. The proxy passed in
     * is returned unchanged, and its getters then read the new values from the row.
     */
    static ModuleDb r(Realm realm, b1.a columnInfo, ModuleDb realmObject, ModuleDb newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(ModuleDb.class), flags);
        addFields(builder, columnInfo, newObject);
        builder.i0();
        return realmObject;
    }

    /**
     * Shared by e() and r(), so creating and updating write the same sixteen columns in the same
     * order.
     */
    private static void addFields(OsObjectBuilder builder, b1.a columnInfo, ModuleDb object) {
        builder.C(columnInfo.e, object.realmGet$id());
        builder.f0(columnInfo.f, object.realmGet$moduleName());
        builder.f0(columnInfo.g, object.realmGet$imageUrl());
        builder.C(columnInfo.h, object.realmGet$participantCount());
        builder.l(columnInfo.i, object.realmGet$isELearning());
        builder.l(columnInfo.j, object.realmGet$isSupportedModuleType());
        builder.C(columnInfo.k, object.realmGet$courseImportJobId());
        builder.l(columnInfo.l, object.realmGet$certificateAdded());
        builder.f0(columnInfo.m, object.realmGet$tags());
        builder.f0(columnInfo.n, object.realmGet$status());
        builder.f0(columnInfo.o, object.realmGet$startDate());
        builder.f0(columnInfo.p, object.realmGet$endDate());
        builder.f0(columnInfo.q, object.realmGet$duration());
        builder.f0(columnInfo.r, object.realmGet$expectedDuration());
        builder.f0(columnInfo.s, object.realmGet$description());
        builder.l(columnInfo.t, object.realmGet$sectionCompletion());
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth. The cache keeps each
     * copy with the depth it was made at. If an object first copied at depth 2 is met again at
     * depth 1, the same copy is refilled and its depth lowered to 1. If it is met again at depth
     * 3, the cached copy is returned untouched.
     */
    public static ModuleDb h(ModuleDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ModuleDb unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ModuleDb();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth < cachedObject.a) {
                unmanagedObject = (ModuleDb) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                return (ModuleDb) cachedObject.b;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$moduleName(realmObject.realmGet$moduleName());
        unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());
        unmanagedObject.realmSet$participantCount(realmObject.realmGet$participantCount());
        unmanagedObject.realmSet$isELearning(realmObject.realmGet$isELearning());
        unmanagedObject.realmSet$isSupportedModuleType(realmObject.realmGet$isSupportedModuleType());
        unmanagedObject.realmSet$courseImportJobId(realmObject.realmGet$courseImportJobId());
        unmanagedObject.realmSet$certificateAdded(realmObject.realmGet$certificateAdded());
        unmanagedObject.realmSet$tags(realmObject.realmGet$tags());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        unmanagedObject.realmSet$endDate(realmObject.realmGet$endDate());
        unmanagedObject.realmSet$duration(realmObject.realmGet$duration());
        unmanagedObject.realmSet$expectedDuration(realmObject.realmGet$expectedDuration());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$sectionCompletion(realmObject.realmGet$sectionCompletion());
        return unmanagedObject;
    }

    /**
     * Column keys by property name: e is id, f moduleName, g imageUrl, h participantCount,
     * i isELearning, j isSupportedModuleType, k courseImportJobId, l certificateAdded,
     * m tags, n status, o startDate, p endDate, q duration, r expectedDuration, s description,
     * t sectionCompletion.
     */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;

        /**
         * The 16 passed to super equals the number of keys read below.
         */
        a(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ModuleDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("moduleName", "moduleName", objectSchemaInfo);
            this.g = a("imageUrl", "imageUrl", objectSchemaInfo);
            this.h = a("participantCount", "participantCount", objectSchemaInfo);
            this.i = a("isELearning", "isELearning", objectSchemaInfo);
            this.j = a("isSupportedModuleType", "isSupportedModuleType", objectSchemaInfo);
            this.k = a("courseImportJobId", "courseImportJobId", objectSchemaInfo);
            this.l = a("certificateAdded", "certificateAdded", objectSchemaInfo);
            this.m = a("tags", "tags", objectSchemaInfo);
            this.n = a("status", "status", objectSchemaInfo);
            this.o = a("startDate", "startDate", objectSchemaInfo);
            this.p = a("endDate", "endDate", objectSchemaInfo);
            this.q = a("duration", "duration", objectSchemaInfo);
            this.r = a("expectedDuration", "expectedDuration", objectSchemaInfo);
            this.s = a("description", "description", objectSchemaInfo);
            this.t = a("sectionCompletion", "sectionCompletion", objectSchemaInfo);
        }

        /**
         * Copies all sixteen keys from src to dst. Both must be b1.a, or the casts throw
         * ClassCastException. A property added to the class needs a line here too, or dst keeps
         * its old key for it.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final b1.a src2 = (b1.a) src;
            final b1.a dst2 = (b1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
            dst2.n = src2.n;
            dst2.o = src2.o;
            dst2.p = src2.p;
            dst2.q = src2.q;
            dst2.r = src2.r;
            dst2.s = src2.s;
            dst2.t = src2.t;
        }
    }
}
