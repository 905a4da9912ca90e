/*
 * Backs a ModuleUserDb with a row in a Realm table: getters read a column of the row held by the
 * ProxyState field, and every setter but id's writes one, using the column keys resolved in the
 * nested column-info class. The static part describes the nine-column schema once and copies an
 * unmanaged object into a Realm, either as a new row (e) or over the row that already has its id
 * (r, chosen by f). It can also write an object straight through native table calls keyed by id
 * (l), or build a detached copy down to a depth limit (h). These copy paths share an identity map,
 * so each source object is written once and reference cycles resolve to the first copy. A proxy
 * takes its realm, row and column info from the shared BaseRealm.i context, which m and f fill
 * before calling the constructor and clear afterwards.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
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

public class l1 extends ModuleUserDb implements RealmObjectProxy, m1 {
    /**
     * Schema for the nine properties, built once when the class initializes and returned unchanged
     * by k().
     */
    private static final OsObjectSchemaInfo c = j();

    /**
     * Column keys for this proxy's table, taken from the context in c(); every accessor indexes
     * the row with one of its fields.
     */
    private l1.a a_4;
    /**
     * Holds the realm and row behind this proxy; it stays null until c() runs, and c() returns
     * early once it is set, so it is filled only once.
     */
    private ProxyState<ModuleUserDb> b;

    @SuppressWarnings("unused")
    l1() {
        b.p();
    }

    @Override
    public void c() {
        if (b != null) {
            return;
        }
        // Reads the same context object that m and f fill just before calling new l1(), so the
        // values picked up here are those from the latest context.g call.
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (l1.a) context.c();
        b = new ProxyState<ModuleUserDb>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> d() {
        return b;
    }

    @Override
    public int realmGet$id() {
        // Every accessor calls b.f().l() before touching the row; the id column comes back as a
        // long and the cast keeps only its low 32 bits.
        b.f().l();
        return (int) b.g().r(a_4.e);
    }

    @Override
    public void realmSet$id(int value) {
        // Outside the b.i() state any call throws; inside it the value is ignored, which is why
        // the copy helpers set id through OsObjectBuilder rather than this setter.
        if (!b.i()) {
            b.f().l();
            // Primary Key
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
        // No-op
    }

    @Override
    public UserDb realmGet$userDb() {
        b.f().l();
        // B decides the null case; otherwise the key from F is resolved by R as a UserDb with an
        // empty list of excluded fields.
        if (b.g().B(a_4.f)) {
            return null;
        }
        return b.f().R(UserDb.class, b.g().F(a_4.f), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$userDb(UserDb value) {
        // The cast runs before the branch, so both branches throw ClassCastException if b.f() is
        // not a Realm.
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            // A field named in b.e() is left untouched, so the string checked here must match the
            // schema name userDb.
            if (b.e().contains("userDb")) {
                return;
            }
            // A link needs a row key, so an object that RealmObject.isManaged reports as unmanaged
            // is first passed to realm.x0, and the result is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.x0(value);
            }

            final Row row = b.g();
            if (value == null) {
                row.y(a_4.f);
            } else {
                b.c(value);
                // Writes through the table with this row's key and the target's row key, read from
                // the target's own proxy state.
                row.l().I(a_4.f, row.Q(), ((RealmObjectProxy) value).d().g().Q(), true);
            }
        } else {
            // Here the value is linked as passed, so the cast to RealmObjectProxy below throws if
            // the value is not a proxy.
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
     * Same lookup as userDb, on column g and returning a ModuleDb.
     */
    @Override
    public ModuleDb realmGet$module() {
        b.f().l();
        if (b.g().B(a_4.g)) {
            return null;
        }
        return b.f().R(ModuleDb.class, b.g().F(a_4.g), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$module(ModuleDb value) {
        // Same steps as the userDb setter, applied to column g and the name module.
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            if (b.e().contains("module")) {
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
    public boolean realmGet$isManager() {
        b.f().l();
        return b.g().q(a_4.h);
    }

    @Override
    public void realmSet$isManager(boolean value) {
        // Scalar setters share one shape: in the b.i() state they return unless b.d() holds, then
        // write through the table with the row key; otherwise b.f().l() runs first and the row is
        // written directly.
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final Row row = b.g();
            row.l().F(a_4.h, row.Q(), value, true);
        } else {
            b.f().l();
            b.g().n(a_4.h, value);
        }
    }

    @Override
    public boolean realmGet$isParticipant() {
        b.f().l();
        return b.g().q(a_4.i);
    }

    @Override
    public void realmSet$isParticipant(boolean value) {
        // Same two-branch write as isManager, on column i.
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final Row row = b.g();
            row.l().F(a_4.i, row.Q(), value, true);
        } else {
            b.f().l();
            b.g().n(a_4.i, value);
        }
    }

    @Override
    public boolean realmGet$isResponsible() {
        b.f().l();
        return b.g().q(a_4.j);
    }

    @Override
    public void realmSet$isResponsible(boolean value) {
        // Same two-branch write as isManager, on column j.
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final Row row = b.g();
            row.l().F(a_4.j, row.Q(), value, true);
        } else {
            b.f().l();
            b.g().n(a_4.j, value);
        }
    }

    @Override
    public String realmGet$roleLabel() {
        b.f().l();
        return b.g().H(a_4.k);
    }

    @Override
    public void realmSet$roleLabel(String value) {
        // roleLabel is the only schema entry whose last flag is false and the only property whose
        // setter handles null: null clears the column through K or C instead of storing a string.
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final Row row = b.g();
            if (value == null) {
                row.l().K(a_4.k, row.Q(), true);
            } else {
                row.l().L(a_4.k, row.Q(), value, true);
            }
        } else {
            b.f().l();
            if (value == null) {
                b.g().C(a_4.k);
            } else {
                b.g().g(a_4.k, value);
            }
        }
    }

    @Override
    public int realmGet$userId() {
        b.f().l();
        return (int) b.g().r(a_4.l);
    }

    /**
     * userId and moduleId are plain integer columns beside the userDb and module links; neither
     * setter touches a link, so an id and its link can disagree.
     */
    @Override
    public void realmSet$userId(int value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final Row row = b.g();
            row.l().J(a_4.l, row.Q(), value, true);
        } else {
            b.f().l();
            b.g().u(a_4.l, value);
        }
    }

    @Override
    public int realmGet$moduleId() {
        b.f().l();
        return (int) b.g().r(a_4.m);
    }

    @Override
    public void realmSet$moduleId(int value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }

            final Row row = b.g();
            row.l().J(a_4.m, row.Q(), value, true);
        } else {
            b.f().l();
            b.g().u(a_4.m, value);
        }
    }

    /**
     * Registers the properties in the order of the column-info fields; the count 9 matches seven b
     * calls plus two a calls. id alone sets the first flag and is the column that f and l search
     * by, userId and moduleId alone set the second, and the two links name their target classes.
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("ModuleUserDb", false, 9, 0);
        builder.b(
                "id", RealmFieldType.INTEGER, true, false, true);
        builder.a(
                "userDb", RealmFieldType.OBJECT, "UserDb");
        builder.a(
                "module", RealmFieldType.OBJECT, "ModuleDb");
        builder.b(
                "isManager", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(
                "isParticipant", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(
                "isResponsible", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(
                "roleLabel", RealmFieldType.STRING, false, false, false);
        builder.b(
                "userId", RealmFieldType.INTEGER, false, true, true);
        builder.b(
                "moduleId", RealmFieldType.INTEGER, false, true, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    /**
     * Each call resolves a fresh set of column keys from the given schema; nothing is cached here.
     */
    public static l1.a g(OsSchemaInfo schemaInfo) {
        return new l1.a(schemaInfo);
    }

    @SuppressWarnings("cast")
    static l1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(ModuleUserDb.class), false, Collections.<String>emptyList());
        l1 obj = new l1();
        context.a();
        return obj;
    }


    public static ModuleUserDb f(Realm realm, l1.a columnInfo, ModuleUserDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // A live proxy whose realm has an equal g0() value is returned as is, and one whose realm
        // differs in its b field is refused; frozen objects skip this check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.d().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.g0().equals(realm.g0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        // Returns the copy already made for this source in the same operation, so a shared or
        // cyclic reference is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModuleUserDb) cachedRealmObject;
        }

        l1 realmObject = null;
        boolean canUpdate = update;
        // Example: with update and id 7, no matching row gives -1, canUpdate turns false and e
        // inserts a new row; a match instead wraps that row in a proxy for r to overwrite.
        if (canUpdate) {
            Table table = realm.L0(ModuleUserDb.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.f(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new l1();
                    cache.put(object, realmObject);
                } finally {
                    // Clears the context even if the constructor throws.
                    context.a();
                }
            }
        }

        // e still receives the caller's update flag, which it passes on when it copies linked
        // objects.
        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    public static ModuleUserDb e(Realm realm, l1.a columnInfo, ModuleUserDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ModuleUserDb) cachedRealmObject;
        }

        Table table = realm.L0(ModuleUserDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.l(columnInfo.h, newObject.realmGet$isManager());
        builder.l(columnInfo.i, newObject.realmGet$isParticipant());
        builder.l(columnInfo.j, newObject.realmGet$isResponsible());
        builder.f0(columnInfo.k, newObject.realmGet$roleLabel());
        builder.C(columnInfo.l, newObject.realmGet$userId());
        builder.C(columnInfo.m, newObject.realmGet$moduleId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.h0();
        l1 realmObjectCopy = m(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        UserDb userDbObj = newObject.realmGet$userDb();
        if (userDbObj == null) {
            realmObjectCopy.realmSet$userDb(null);
        } else {
            // A target already copied in this operation is linked directly; otherwise v1.f
            // receives the same update flag and cache, so a cycle leading back here finds this
            // copy.
            UserDb cacheuserDb = (UserDb) cache.get(userDbObj);
            if (cacheuserDb != null) {
                realmObjectCopy.realmSet$userDb(cacheuserDb);
            } else {
                realmObjectCopy.realmSet$userDb(v1.f(realm, (v1.a) realm.h0().e(UserDb.class), userDbObj, update, cache, flags));
            }
        }

        ModuleDb moduleObj = newObject.realmGet$module();
        if (moduleObj == null) {
            realmObjectCopy.realmSet$module(null);
        } else {
            ModuleDb cachemodule = (ModuleDb) cache.get(moduleObj);
            if (cachemodule != null) {
                realmObjectCopy.realmSet$module(cachemodule);
            } else {
                realmObjectCopy.realmSet$module(b1.f(realm, (b1.a) realm.h0().e(ModuleDb.class), moduleObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long l(Realm realm, ModuleUserDb object, Map<RealmModel, Long> cache) {
        // A live proxy from a realm with an equal g0() value just yields its row key, and nothing
        // is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(ModuleUserDb.class);
        long tableNativePtr = table.getNativePtr();
        l1.a columnInfo = (l1.a) realm.h0().e(ModuleUserDb.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // No row holds this id yet, so one is created with it as primary key; l therefore inserts
        // or overwrites by id.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        // Stored before the links are followed, so a cycle back to this object reuses this row key
        // instead of recursing again.
        cache.put(object, rowIndex);

        // Both branches write each link, so a null link clears the stored one; with the scalar
        // writes below, every column of the row is set.
        UserDb userDbObj = object.realmGet$userDb();
        if (userDbObj != null) {
            Long cacheuserDb = cache.get(userDbObj);
            if (cacheuserDb == null) {
                cacheuserDb = v1.l(realm, userDbObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheuserDb, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }

        ModuleDb moduleObj = object.realmGet$module();
        if (moduleObj != null) {
            Long cachemodule = cache.get(moduleObj);
            if (cachemodule == null) {
                cachemodule = b1.l(realm, moduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cachemodule, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$isManager(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isParticipant(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$isResponsible(), false);
        String realmGet$roleLabel = object.realmGet$roleLabel();
        if (realmGet$roleLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$roleLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$moduleId(), false);
        return rowIndex;
    }


    /**
     * Overwrites an existing row: every column goes into the builder, builder.i0() applies them,
     * and the proxy passed in is returned, so the caller gets the proxy f made for that row.
     */
    static ModuleUserDb r(Realm realm, l1.a columnInfo, ModuleUserDb realmObject, ModuleUserDb newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.L0(ModuleUserDb.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.C(columnInfo.e, newObject.realmGet$id());

        // Add all remaining fields
        UserDb userDbObj = newObject.realmGet$userDb();
        if (userDbObj == null) {
            // A null link in the source clears the stored link instead of keeping the old one.
            builder.R(columnInfo.f);
        } else {
            UserDb cacheuserDb = (UserDb) cache.get(userDbObj);
            if (cacheuserDb != null) {
                builder.W(columnInfo.f, cacheuserDb);
            } else {
                // Links not yet copied go through v1.f with update forced to true, whatever the
                // caller asked for.
                builder.W(columnInfo.f, v1.f(realm, (v1.a) realm.h0().e(UserDb.class), userDbObj, true, cache, flags));
            }
        }

        ModuleDb moduleObj = newObject.realmGet$module();
        if (moduleObj == null) {
            builder.R(columnInfo.g);
        } else {
            ModuleDb cachemodule = (ModuleDb) cache.get(moduleObj);
            if (cachemodule != null) {
                builder.W(columnInfo.g, cachemodule);
            } else {
                builder.W(columnInfo.g, b1.f(realm, (b1.a) realm.h0().e(ModuleDb.class), moduleObj, true, cache, flags));
            }
        }
        builder.l(columnInfo.h, newObject.realmGet$isManager());
        builder.l(columnInfo.i, newObject.realmGet$isParticipant());
        builder.l(columnInfo.j, newObject.realmGet$isResponsible());
        builder.f0(columnInfo.k, newObject.realmGet$roleLabel());
        builder.C(columnInfo.l, newObject.realmGet$userId());
        builder.C(columnInfo.m, newObject.realmGet$moduleId());

        builder.i0();
        return realmObject;
    }

    /**
     * Copies into a plain ModuleUserDb down to maxDepth; a null input or a depth past the limit
     * gives null, while a depth equal to maxDepth is still copied.
     */
    @SuppressWarnings("unchecked")
    public static ModuleUserDb h(ModuleUserDb realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // see if it's already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ModuleUserDb unmanagedObject;
        if (cachedObject == null) {
            // not been cached before - do it now
            unmanagedObject = new ModuleUserDb();
            // add to cache immediately to avoid a) infinite recursion and b) any duplicates of this object
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // already in cache - update properties
            if (currentDepth < cachedObject.a) {
                // Example: first reached at depth 3 and now at depth 1, the stored instance is
                // reused, its depth set to 1 and its fields rewritten, so its links get two more
                // levels of copying.
                unmanagedObject = (ModuleUserDb) cachedObject.b;
                cachedObject.a = currentDepth; // Update cache with lower cache depth!
            } else {
                // The object is already cached at the same or a lower depth.
                return (ModuleUserDb) cachedObject.b;
            }
        }
        // Scalars copy straight across; each link is requested one level deeper, so with maxDepth
        // 0 the root's links are asked for at depth 1.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of userDb
        unmanagedObject.realmSet$userDb(v1.h(realmObject.realmGet$userDb(), currentDepth + 1, maxDepth, cache));

        // Deep copy of module
        unmanagedObject.realmSet$module(b1.h(realmObject.realmGet$module(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$isManager(realmObject.realmGet$isManager());
        unmanagedObject.realmSet$isParticipant(realmObject.realmGet$isParticipant());
        unmanagedObject.realmSet$isResponsible(realmObject.realmGet$isResponsible());
        unmanagedObject.realmSet$roleLabel(realmObject.realmGet$roleLabel());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$moduleId(realmObject.realmGet$moduleId());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid is false the fixed text is returned and no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ModuleUserDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDb:");
        // Links print only the target type name or null, never the target's fields, e.g.
        // ModuleUserDb = proxy[{id:5},{userDb:UserDb},{module:null},...].
        stringBuilder.append(realmGet$userDb() != null ? "UserDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{module:");
        stringBuilder.append(realmGet$module() != null ? "ModuleDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isManager:");
        stringBuilder.append(realmGet$isManager());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isParticipant:");
        stringBuilder.append(realmGet$isParticipant());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isResponsible:");
        stringBuilder.append(realmGet$isResponsible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleLabel:");
        stringBuilder.append(realmGet$roleLabel() != null ? realmGet$roleLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moduleId:");
        stringBuilder.append(realmGet$moduleId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Maps each property to its column key in one schema: e id, f userDb, g module, h isManager, i
     * isParticipant, j isResponsible, k roleLabel, l userId, m moduleId.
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

        a(OsSchemaInfo schemaInfo) {
            // Nine matches the keys resolved below and the nine properties registered in j().
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ModuleUserDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("userDb", "userDb", objectSchemaInfo);
            this.g = a("module", "module", objectSchemaInfo);
            this.h = a("isManager", "isManager", objectSchemaInfo);
            this.i = a("isParticipant", "isParticipant", objectSchemaInfo);
            this.j = a("isResponsible", "isResponsible", objectSchemaInfo);
            this.k = a("roleLabel", "roleLabel", objectSchemaInfo);
            this.l = a("userId", "userId", objectSchemaInfo);
            this.m = a("moduleId", "moduleId", objectSchemaInfo);
        }

        /**
         * Copies all nine keys from src to dst; both arguments are cast to l1.a, so any other
         * ColumnInfo type throws ClassCastException.
         */
        @Override
        @SuppressWarnings("ArrayToString")
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final l1.a src2 = (l1.a) src;
            final l1.a dst2 = (l1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
            dst2.m = src2.m;
        }
    }
}
