// Stand-in for Realm's RealmObject (Realm's native engine has no JVM build): the models' base class
// and the static checks the proxies call.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().f() != null;
    }

    /** A managed object is valid while its realm is open and its row exists; an unmanaged one always. */
    public static boolean isValid(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).d();
        return state.f() != null && !state.f().isClosed() && state.g().isValid();
    }

    /** The in-memory store has no frozen realms. */
    public static boolean isFrozen(RealmModel object) {
        // Always false in this stub, while Realm reports true for a managed object read from a
        // frozen realm.
        return false;
    }
}
