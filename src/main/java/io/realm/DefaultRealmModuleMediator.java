package io.realm;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;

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
 * Maps each stored model class to its proxy: ModuleUserDb to l1, ModuleDb to b1, UserDb to v1.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new LinkedHashMap<>();
        infoMap.put(ModuleUserDb.class, l1.k());
        infoMap.put(ModuleDb.class, b1.k());
        infoMap.put(UserDb.class, v1.k());
        return infoMap;
    }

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
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.i.get();
        try {
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz.equals(ModuleUserDb.class)) {
                return clazz.cast(new l1());
            }
            if (clazz.equals(ModuleDb.class)) {
                return clazz.cast(new b1());
            }
            if (clazz.equals(UserDb.class)) {
                return clazz.cast(new v1());
            }
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        } finally {
            objectContext.a();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<?> clazz = modelClass(object);
        if (clazz.equals(ModuleUserDb.class)) {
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
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<?> clazz = modelClass(object);
        if (clazz.equals(ModuleUserDb.class)) {
            l1.l(realm, (ModuleUserDb) object, cache);
        } else if (clazz.equals(ModuleDb.class)) {
            b1.l(realm, (ModuleDb) object, cache);
        } else if (clazz.equals(UserDb.class)) {
            v1.l(realm, (UserDb) object, cache);
        } else {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Class<?> clazz = realmObject.getClass().getSuperclass();
        if (clazz.equals(ModuleUserDb.class)) {
            return (E) l1.h((ModuleUserDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(ModuleDb.class)) {
            return (E) b1.h((ModuleDb) realmObject, 0, maxDepth, cache);
        }
        if (clazz.equals(UserDb.class)) {
            return (E) v1.h((UserDb) realmObject, 0, maxDepth, cache);
        }
        throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }

    /** A proxy stands for the model class it extends. */
    private static Class<?> modelClass(RealmModel object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }
}
