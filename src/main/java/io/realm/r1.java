/*
 * Maps a Responsible object onto a table row keyed by an int id, with an int moduleId and string
 * name, role and email columns. c binds column keys a_4 and state b from the context that m and f
 * set with context.g before constructing a proxy and follow with context.a after. f picks r, which
 * restages the fields for an id that already has a row, or e, which inserts a new row; l writes
 * native columns directly and returns the row index, and h builds an unmanaged copy, each taking a
 * cache map for one pass.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.Responsible;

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

/** Proxy for Responsible, in l1's pattern: a_4 holds the column keys and b the proxy state. */
public class r1 extends Responsible implements RealmObjectProxy, s1 {
    /**
     * Created once when the class loads; k hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo c = j();

    /**
     * Both stay null until c runs, after which c returns early and keeps the first binding.
     */
    private r1.a a_4;
    private ProxyState<Responsible> b;

    r1() {
        b.p();
    }

    /**
     * Must run between the context.g and context.a calls that m and f place around the
     * constructor, since it reads everything from the BaseRealm.i context.
     */
    @Override
    public void c() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        a_4 = (r1.a) context.c();
        b = new ProxyState<Responsible>(this);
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
     * No write happens here: the call throws unless b.i() is true, and in this class id is set
     * only when a row is made, by e, r or l.
     */
    @Override
    public void realmSet$id(int value) {
        if (!b.i()) {
            b.f().l();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$moduleId() {
        b.f().l();
        return (int) b.g().r(a_4.f);
    }

    @Override
    public void realmSet$moduleId(int value) {
        ProxySetters.setLong(b, a_4.f, value);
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
    public String realmGet$role() {
        b.f().l();
        return b.g().H(a_4.h);
    }

    @Override
    public void realmSet$role(String value) {
        ProxySetters.setString(b, a_4.h, value);
    }

    @Override
    public String realmGet$email() {
        b.f().l();
        return b.g().H(a_4.i);
    }

    @Override
    public void realmSet$email(String value) {
        ProxySetters.setString(b, a_4.i, value);
    }

    /**
     * The count 5 matches the five properties declared below, in the order a resolves their keys.
     */
    private static OsObjectSchemaInfo j() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Responsible", false, 5, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("moduleId", RealmFieldType.INTEGER, false, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("role", RealmFieldType.STRING, false, false, false);
        builder.b("email", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo k() {
        return c;
    }

    public static r1.a g(OsSchemaInfo schemaInfo) {
        return new r1.a(schemaInfo);
    }

    /**
     * context.g receives the row and column info before the constructor runs; context.a is called
     * after.
     */
    static r1 m(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.i.get();
        context.g(realm, row, realm.h0().e(Responsible.class), false, Collections.<String>emptyList());
        r1 obj = new r1();
        context.a();
        return obj;
    }

    /**
     * An unfrozen proxy tied to a realm with a different b throws; one in a realm with an equal
     * g0() is handed back without copying.
     */
    public static Responsible f(Realm realm, r1.a columnInfo, Responsible object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // An earlier result for the same source in this pass is reused, so shared references stay
        // one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Responsible) cachedRealmObject;
        }

        r1 realmObject = null;
        // An update needs an existing row: update true but no row for id 12 yields -1, so
        // canUpdate turns false and e inserts the object instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.L0(Responsible.class);
            long rowIndex = table.f(columnInfo.e, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // finally keeps context.g and context.a paired even if constructing the proxy
                // throws.
                try {
                    context.g(realm, table.v(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new r1();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? r(realm, columnInfo, realmObject, object, cache, flags) : e(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row: both ints and the three strings are staged, h0 gives the Row that m
     * wraps, and the copy is cached under newObject.
     */
    public static Responsible e(Realm realm, r1.a columnInfo, Responsible newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Responsible) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(Responsible.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.C(columnInfo.f, newObject.realmGet$moduleId());
        builder.f0(columnInfo.g, newObject.realmGet$name());
        builder.f0(columnInfo.h, newObject.realmGet$role());
        builder.f0(columnInfo.i, newObject.realmGet$email());

        r1 realmObjectCopy = m(realm, builder.h0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns a row index. A proxy already in this realm returns its own index with nothing
     * written; otherwise the row for this id is found, or created when the search gives -1.
     */
    public static long l(Realm realm, Responsible object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.d().f() != null && realmObjectProxy.d().f().g0().equals(realm.g0())) {
                return realmObjectProxy.d().g().Q();
            }
        }
        Table table = realm.L0(Responsible.class);
        long tableNativePtr = table.getNativePtr();
        r1.a columnInfo = (r1.a) realm.h0().e(Responsible.class);
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.e, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.e, Integer.valueOf(object.realmGet$id()));
        }
        // The cache maps object to its index before any column is written.
        cache.put(object, rowIndex);

        // moduleId is a plain int and always written; each string is passed to setNullable just as
        // its getter returns it, null included.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$moduleId(), false);
        ProxySetters.setNullable(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$name());
        ProxySetters.setNullable(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$role());
        ProxySetters.setNullable(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$email());
        return rowIndex;
    }

    /**
     * Stages every field of newObject, id included, then calls i0; the caller gets back
     * realmObject, the proxy f bound to the row with this id.
     */
    static Responsible r(Realm realm, r1.a columnInfo, Responsible realmObject, Responsible newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.L0(Responsible.class), flags);
        builder.C(columnInfo.e, newObject.realmGet$id());
        builder.C(columnInfo.f, newObject.realmGet$moduleId());
        builder.f0(columnInfo.g, newObject.realmGet$name());
        builder.f0(columnInfo.h, newObject.realmGet$role());
        builder.f0(columnInfo.i, newObject.realmGet$email());
        builder.i0();
        return realmObject;
    }

    /**
     * Returns an unmanaged Responsible, or null for a null source or a currentDepth past maxDepth.
     */
    public static Responsible h(Responsible realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Responsible unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Responsible();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy met again at a smaller depth is refilled and its a lowered to currentDepth;
            // otherwise it is returned untouched. E.g. seen at depth 2, then 0: 0 < 2, so all five
            // fields are copied again and a becomes 0.
            if (currentDepth < cachedObject.a) {
                unmanagedObject = (Responsible) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                return (Responsible) cachedObject.b;
            }
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$moduleId(realmObject.realmGet$moduleId());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$role(realmObject.realmGet$role());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        return unmanagedObject;
    }

    /** Column keys by property name: e is id, f is moduleId, g name, h role, i email. */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;

        /**
         * super(5) matches the five keys resolved below from the Responsible schema.
         */
        a(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Responsible");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("moduleId", "moduleId", objectSchemaInfo);
            this.g = a("name", "name", objectSchemaInfo);
            this.h = a("role", "role", objectSchemaInfo);
            this.i = a("email", "email", objectSchemaInfo);
        }

        /**
         * Copies all five keys; both casts need r1.a, so another ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final r1.a src2 = (r1.a) src;
            final r1.a dst2 = (r1.a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
        }
    }
}
