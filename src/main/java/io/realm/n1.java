/*
 * Binds the FileModel model to a Realm table with no links. It has an int primary key id, string
 * columns guid, name and absoluteFilePath that l() may set to null, int columns parentId, moduleId
 * and syncStatus, and a boolean isFolder. j() builds the schema once into c, and the nested a
 * looks up each column key. m() and f() load the context before constructing a proxy, which takes
 * its keys and ProxyState from it in c(). f() copies a model in, overwriting the row with the same
 * id via r() or creating one via e(); l() writes through native Table calls, and h() copies back
 * out.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.FileModel;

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

/** Proxy for FileModel, in l1's pattern: a_4 holds the column keys and b the proxy state. */
public class n1 extends FileModel implements RealmObjectProxy, o1 {
    /**
     * Built once when the class loads; k() returns this same instance.
     */
    private static final OsObjectSchemaInfo c = j();

    private n1.a a_4;
    private ProxyState<FileModel> b;

    n1() {
        b.p();
    }

    /**
     * Returns at once if b is already set. The context's column info must be an n1.a, or the cast
     * fails; the other values it copies are the ones context.g(...) placed there in m() or f().
     */
    @Override
    public void c() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (n1.a) context.c();
        b = new ProxyState<FileModel>(this);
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
     * The stored integer is narrowed to int on the way out.
     */
    @Override
    public int realmGet$id() {
        b.f().l();
        return (int) b.g().r(a_4.e);
    }

    /**
     * When b.i() is false, any call throws after l() is called on the proxy's realm. When b.i() is
     * true the call is a no-op, so id is set only as the row is built, by the builder in e() and
     * r() or by createRowWithPrimaryKey in l().
     */
    @Override
    public void realmSet$id(int value) {
        if (!b.i()) {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Can return null, since l() writes null into this column whenever the source guid is null.
     */
    @Override
    public String realmGet$guid() {
        b.f().l();
        return b.g().H(a_4.f);
    }

    @Override
    public void realmSet$guid(String value) {
        ProxySetters.setString(b, a_4.f, value);
    }

    @Override
    public String realmGet$name() {
        b.f().l();
        return b.g().H(a_4.g);
    }

    @Override
    public void realmSet$name(String value) {
        ProxySetters.setString(b, a_4.g, value);
    }

    @Override
    public int realmGet$parentId() {
        b.f().l();
        return (int) b.g().r(a_4.h);
    }

    @Override
    public void realmSet$parentId(int value) {
        ProxySetters.setLong(b, a_4.h, value);
    }

    @Override
    public int realmGet$moduleId() {
        b.f().l();
        return (int) b.g().r(a_4.i);
    }

    @Override
    public void realmSet$moduleId(int value) {
        ProxySetters.setLong(b, a_4.i, value);
    }

    @Override
    public boolean realmGet$isFolder() {
        b.f().l();
        return b.g().q(a_4.j);
    }

    @Override
    public void realmSet$isFolder(boolean value) {
        ProxySetters.setBoolean(b, a_4.j, value);
    }

    @Override
    public String realmGet$absoluteFilePath() {
        b.f().l();
        return b.g().H(a_4.k);
    }

    @Override
    public void realmSet$absoluteFilePath(String value) {
        ProxySetters.setString(b, a_4.k, value);
    }

    @Override
    public int realmGet$syncStatus() {
        b.f().l();
        return (int) b.g().r(a_4.l);
    }

    @Override
    public void realmSet$syncStatus(int value) {
        ProxySetters.setLong(b, a_4.l, value);
    }

    /**
     * Eight properties are declared, matching the 8 given to the Builder and super(8) in a. Only
     * the three string columns have their last flag false, and they are exactly the columns l()
     * may set to null. id alone has its first flag set, which fits its primary-key lookups.
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FileModel", false, 8, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("guid", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("parentId", RealmFieldType.INTEGER, false, false, true);
        builder.b("moduleId", RealmFieldType.INTEGER, false, false, true);
        builder.b("isFolder", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("absoluteFilePath", RealmFieldType.STRING, false, false, false);
        builder.b("syncStatus", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    public static n1.a g(OsSchemaInfo schemaInfo) {
        return new n1.a(schemaInfo);
    }

    /**
     * Loads the context with the realm, the row and FileModel's column info, constructs the proxy,
     * and then calls a() on the context.
     */
    static n1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(FileModel.class), false, Collections.<String>emptyList());
        n1 obj = new n1();
        context.a();
        return obj;
    }

    /**
     * Copies object into realm and returns the managed result, using cache so each source object
     * is copied once. Example: update is true and id 12 is found at row 4, so a proxy for row 4 is
     * cached and r() overwrites that row. Had table.f returned -1, canUpdate would turn false and
     * e() would create the row. With update false, no lookup is made and e() is always used.
     */
    public static FileModel f(Realm realm, n1.a columnInfo, FileModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm has a different b is refused. One whose realm has the same
        // g0() as this realm is returned uncopied. A frozen object, or a proxy with no realm, is
        // copied.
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
            return (FileModel) cachedRealmObject;
        }

        n1 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(FileModel.class);
            long rowIndex = table.f(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is cached before r() so any later request in this copy returns it. The
                // finally block resets the context even if construction throws.
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new n1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * With no links, the copy is complete once h0() creates the row from the eight builder values
     * and m() wraps it. The cache entry lets later calls within the same copy return this object
     * instead of building a second row.
     */
    public static FileModel e(Realm realm, n1.a columnInfo, FileModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FileModel) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(FileModel.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$guid());
        builder.f0(columnInfo.g, newObject.realmGet$name());
        builder.C(columnInfo.h, newObject.realmGet$parentId());
        builder.C(columnInfo.i, newObject.realmGet$moduleId());
        builder.l(columnInfo.j, newObject.realmGet$isFolder());
        builder.f0(columnInfo.k, newObject.realmGet$absoluteFilePath());
        builder.C(columnInfo.l, newObject.realmGet$syncStatus());

        n1 realmObjectCopy = m(realm, builder.h0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row index for object. A row is created for its id if none exists; otherwise
     * every column of the existing row is overwritten. A proxy already in this realm just returns
     * its own row index. Example: id 3 is found at row 9, with name "report" and a null
     * absoluteFilePath, so row 9 gets name "report", its absoluteFilePath is set to null, the
     * other columns are overwritten, and 9 is returned.
     */
    public static long l(Realm realm, FileModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(FileModel.class);
        long tableNativePtr = table.getNativePtr();
        n1.a columnInfo = (n1.a) realm.h0().e(FileModel.class);
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);

        // Each string is either written or explicitly set to null, so a null in the source clears
        // any value the existing row held.
        String guid = object.realmGet$guid();
        if (guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$parentId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$moduleId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isFolder(), false);
        String absoluteFilePath = object.realmGet$absoluteFilePath();
        if (absoluteFilePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, absoluteFilePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$syncStatus(), false);
        return rowIndex;
    }

    /**
     * Puts all eight columns into the builder, id included with the value f() looked it up by, and
     * submits them with i0(), where e() uses h0() to get a new row. The return value is
     * realmObject, the proxy f() bound to that row.
     */
    static FileModel r(Realm realm, n1.a columnInfo, FileModel realmObject, FileModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(FileModel.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.f0(columnInfo.f, newObject.realmGet$guid());
        builder.f0(columnInfo.g, newObject.realmGet$name());
        builder.C(columnInfo.h, newObject.realmGet$parentId());
        builder.C(columnInfo.i, newObject.realmGet$moduleId());
        builder.l(columnInfo.j, newObject.realmGet$isFolder());
        builder.f0(columnInfo.k, newObject.realmGet$absoluteFilePath());
        builder.C(columnInfo.l, newObject.realmGet$syncStatus());
        builder.i0();
        return realmObject;
    }

    /**
     * Makes an unmanaged copy. With no links, depth only decides whether this object itself is
     * copied: currentDepth 2 with maxDepth 1 returns null, as does null input. A repeat at the
     * same or greater depth returns the cached copy; a repeat at a smaller depth refills it and
     * records the smaller depth.
     */
    public static FileModel h(FileModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FileModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FileModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth < cachedObject.a) {
                unmanagedObject = (FileModel) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                return (FileModel) cachedObject.b;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$guid(realmObject.realmGet$guid());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$parentId(realmObject.realmGet$parentId());
        unmanagedObject.realmSet$moduleId(realmObject.realmGet$moduleId());
        unmanagedObject.realmSet$isFolder(realmObject.realmGet$isFolder());
        unmanagedObject.realmSet$absoluteFilePath(realmObject.realmGet$absoluteFilePath());
        unmanagedObject.realmSet$syncStatus(realmObject.realmGet$syncStatus());
        return unmanagedObject;
    }

    /**
     * Column keys by property name: e is id, f is guid, g is name, h is parentId, i is moduleId, j is isFolder, k is absoluteFilePath, l is syncStatus.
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

        /**
         * super(8) must equal the number of keys looked up here. Each key is found by property
         * name in the "FileModel" schema, so a name changed in j() must be changed here too.
         */
        a(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FileModel");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("guid", "guid", objectSchemaInfo);
            this.g = a("name", "name", objectSchemaInfo);
            this.h = a("parentId", "parentId", objectSchemaInfo);
            this.i = a("moduleId", "moduleId", objectSchemaInfo);
            this.j = a("isFolder", "isFolder", objectSchemaInfo);
            this.k = a("absoluteFilePath", "absoluteFilePath", objectSchemaInfo);
            this.l = a("syncStatus", "syncStatus", objectSchemaInfo);
        }

        /**
         * Every key must be copied; a key added to the constructor but not here keeps dst's old
         * value. Both arguments must be n1.a, or the casts fail.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final n1.a src2 = (n1.a) src;
            final n1.a dst2 = (n1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
        }
    }
}
