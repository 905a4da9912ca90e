// Stand-in for Realm (Realm's native engine has no JVM build): the default realm kept in memory,
// one instance per thread, with the calls the app's store makes; objects are stored, found and
// copied out through the generated proxies (io.realm.DefaultRealmModuleMediator).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Realm extends BaseRealm {
    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<>();

    private int references;

    private Realm(RealmProxyMediator mediator) {
        super("default.realm", mediator);
    }

    /** This thread's instance; each call must be matched by a close(). */
    public static Realm getDefaultInstance() {
        // No Realm.init(Context) or default configuration is needed first, unlike Realm, which
        // throws IllegalStateException when no default configuration is set.
        Realm realm = threadInstance.get();
        if (realm == null) {
            try {
                realm = new Realm((RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            threadInstance.set(realm);
        }
        realm.references++;
        return realm;
    }

    /** Closes the instance after its last getDefaultInstance(); an open write is cancelled. */
    @Override
    public void close() {
        l();
        if (--references == 0) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            closed = true;
            threadInstance.remove();
        }
    }

    /** Runs the transaction in a write; a throw cancels the write and is passed on. */
    public void executeTransaction(Transaction transaction) {
        // A null transaction is not rejected up front, unlike Realm, which throws
        // IllegalArgumentException; here it fails with NullPointerException inside the write,
        // which is then cancelled.
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores the object and the objects it links to, updating rows that hold the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // No null or primary-key check here, unlike Realm, which throws IllegalArgumentException
        // for a null object or a class without a primary key.
        l();
        return mediator.copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
    }

    /** copyToRealmOrUpdate, under the name the proxies call it. */
    public <E extends RealmModel> E x0(E object) {
        return copyToRealmOrUpdate(object);
    }

    /** Like copyToRealmOrUpdate, without handing back managed objects. */
    public void insertOrUpdate(RealmModel object) {
        l();
        mediator.insertOrUpdate(this, object, new HashMap<RealmModel, Long>());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        l();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    /** An unmanaged copy; links deeper than maxDepth are null. */
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        // A negative maxDepth is not rejected here, unlike Realm, which throws
        // IllegalArgumentException for it.
        l();
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return mediator.createDetachedCopy(object, maxDepth, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void deleteAll() {
        l();
        for (Table table : sharedRealm.getTables()) {
            table.clear();
        }
    }

    /** getTable */
    public Table L0(Class<? extends RealmModel> clazz) {
        return sharedRealm.getTable(clazz.getSimpleName());
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
