/*
 * Dispatches Realm's per-class operations for eight stored model classes. Each method compares the
 * class with equals against the same eight classes in the same order, calls the matching proxy
 * class's static method, and throws IllegalArgumentException for any other class. copyOrUpdate and
 * insertOrUpdate resolve the class through modelClass, so plain objects and proxies reach the same
 * branch, whereas createDetachedCopy always takes the superclass. A new model class needs a branch
 * in every method here.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps each stored model class to its proxy: ModuleUserDb to l1, ModuleDb to b1, UserDb to v1, GroupDb to d1, GroupUserDb to f1, FileModel to n1, FilePathDb to p1, Responsible to r1.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * LinkedHashMap keeps insertion order, so iteration yields ModuleUserDb first and Responsible
     * last. Each value is the OsObjectSchemaInfo returned by k() on that class's proxy.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new LinkedHashMap<>();
        infoMap.put(ModuleUserDb.class, l1.k());
        infoMap.put(ModuleDb.class, b1.k());
        infoMap.put(UserDb.class, v1.k());
        infoMap.put(GroupDb.class, d1.k());
        infoMap.put(GroupUserDb.class, f1.k());
        infoMap.put(FileModel.class, n1.k());
        infoMap.put(FilePathDb.class, p1.k());
        infoMap.put(Responsible.class, r1.k());
        return infoMap;
    }

    /**
     * Matching uses equals rather than isAssignableFrom, so only the exact model class matches,
     * and a subclass or proxy class passed here ends in the exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        if (clazz.equals(ModuleUserDb.class)) {
            return l1.g(schemaInfo);
        }
        if (clazz.equals(ModuleDb.class)) {
            return b1.g(schemaInfo);
        }
        if (clazz.equals(UserDb.class)) {
            return v1.g(schemaInfo);
        }
        if (clazz.equals(GroupDb.class)) {
            return d1.g(schemaInfo);
        }
        if (clazz.equals(GroupUserDb.class)) {
            return f1.g(schemaInfo);
        }
        if (clazz.equals(FileModel.class)) {
            return n1.g(schemaInfo);
        }
        if (clazz.equals(FilePathDb.class)) {
            return p1.g(schemaInfo);
        }
        if (clazz.equals(Responsible.class)) {
            return r1.g(schemaInfo);
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The object context for this call is taken from BaseRealm.i, and objectContext.g receives
        // the realm, row, column info and flags before any proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        try {
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz.equals(ModuleUserDb.class)) {
                // clazz.cast checks at run time that the new object is an instance of clazz, which
                // gives E without an unchecked cast.
                return clazz.cast(new l1());
            }
            if (clazz.equals(ModuleDb.class)) {
                return clazz.cast(new b1());
            }
            if (clazz.equals(UserDb.class)) {
                return clazz.cast(new v1());
            }
            if (clazz.equals(GroupDb.class)) {
                return clazz.cast(new d1());
            }
            if (clazz.equals(GroupUserDb.class)) {
                return clazz.cast(new f1());
            }
            if (clazz.equals(FileModel.class)) {
                return clazz.cast(new n1());
            }
            if (clazz.equals(FilePathDb.class)) {
                return clazz.cast(new p1());
            }
            if (clazz.equals(Responsible.class)) {
                return clazz.cast(new r1());
            }
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        } finally {
            // Runs on every exit, including the IllegalArgumentException for an unknown class and
            // any exception from a constructor, so the g call is always followed by a.
            objectContext.a();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unmanaged ModuleDb resolves to ModuleDb directly and a proxy to its superclass, so
        // both reach the same branch.
        Class<?> clazz = modelClass(object);
        if (clazz.equals(ModuleUserDb.class)) {
            // The object from realm.h0().e is cast to the matching nested a type. The update flag,
            // cache and import flags pass through unchanged, and the result is cast back to E
            // unchecked.
            l1.a columnInfo = (l1.a) realm.h0().e(ModuleUserDb.class);
            return (E) l1.f(realm, columnInfo, (ModuleUserDb) object, update, cache, flags);
        }
        if (clazz.equals(ModuleDb.class)) {
            b1.a columnInfo = (b1.a) realm.h0().e(ModuleDb.class);
            return (E) b1.f(realm, columnInfo, (ModuleDb) object, update, cache, flags);
        }
        if (clazz.equals(UserDb.class)) {
            v1.a columnInfo = (v1.a) realm.h0().e(UserDb.class);
            return (E) v1.f(realm, columnInfo, (UserDb) object, update, cache, flags);
        }
        if (clazz.equals(GroupDb.class)) {
            d1.a columnInfo = (d1.a) realm.h0().e(GroupDb.class);
            return (E) d1.f(realm, columnInfo, (GroupDb) object, update, cache, flags);
        }
        if (clazz.equals(GroupUserDb.class)) {
            f1.a columnInfo = (f1.a) realm.h0().e(GroupUserDb.class);
            return (E) f1.f(realm, columnInfo, (GroupUserDb) object, update, cache, flags);
        }
        if (clazz.equals(FileModel.class)) {
            n1.a columnInfo = (n1.a) realm.h0().e(FileModel.class);
            return (E) n1.f(realm, columnInfo, (FileModel) object, update, cache, flags);
        }
        if (clazz.equals(FilePathDb.class)) {
            p1.a columnInfo = (p1.a) realm.h0().e(FilePathDb.class);
            return (E) p1.f(realm, columnInfo, (FilePathDb) object, update, cache, flags);
        }
        if (clazz.equals(Responsible.class)) {
            r1.a columnInfo = (r1.a) realm.h0().e(Responsible.class);
            return (E) r1.f(realm, columnInfo, (Responsible) object, update, cache, flags);
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same dispatch as copyOrUpdate, written as an else-if chain, with a cache mapping objects
        // to long values and no return value.
        Class<?> clazz = modelClass(object);
        if (clazz.equals(ModuleUserDb.class)) {
            l1.l(realm, (ModuleUserDb) object, cache);
        } else if (clazz.equals(ModuleDb.class)) {
            b1.l(realm, (ModuleDb) object, cache);
        } else if (clazz.equals(UserDb.class)) {
            v1.l(realm, (UserDb) object, cache);
        } else if (clazz.equals(GroupDb.class)) {
            d1.l(realm, (GroupDb) object, cache);
        } else if (clazz.equals(GroupUserDb.class)) {
            f1.l(realm, (GroupUserDb) object, cache);
        } else if (clazz.equals(FileModel.class)) {
            n1.l(realm, (FileModel) object, cache);
        } else if (clazz.equals(FilePathDb.class)) {
            p1.l(realm, (FilePathDb) object, cache);
        } else if (clazz.equals(Responsible.class)) {
            r1.l(realm, (Responsible) object, cache);
        } else {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike modelClass, this always takes the superclass, so realmObject must be a proxy. The
        // superclass of a plain ModuleDb is not ModuleDb, so such an object can never reach the
        // ModuleDb branch.
        Class<?> clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(ModuleUserDb.class)) {
            // Each copy starts at depth 0 and is bounded by maxDepth, and the cache is handed on
            // unchanged.
            return (E) l1.h((ModuleUserDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(ModuleDb.class)) {
            return (E) b1.h((ModuleDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(UserDb.class)) {
            return (E) v1.h((UserDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(GroupDb.class)) {
            return (E) d1.h((GroupDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(GroupUserDb.class)) {
            return (E) f1.h((GroupUserDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(FileModel.class)) {
            return (E) n1.h((FileModel) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(FilePathDb.class)) {
            return (E) p1.h((FilePathDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(Responsible.class)) {
            return (E) r1.h((Responsible) realmObject, 0, maxDepth, cache);
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    /** A proxy stands for the model class it extends. */
    private static Class<?> modelClass(RealmModel object) {
        // An object that is not a RealmObjectProxy, such as a new unmanaged ModuleDb, keeps its
        // own class. A null object fails at getClass.
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }
}
