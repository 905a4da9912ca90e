// Stand-in for Realm's ProxyState (Realm's native engine has no JVM build): the realm, row and
// construction flags of one proxy, under the names the generated proxies call.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    /**
     * The model argument is dropped; Realm's ProxyState keeps it for the object's change
     * listeners.
     */
    public ProxyState(E model) {
    }

    /** getRealm$realm */
    public BaseRealm f() {
        return realm;
    }

    /** setRealm$realm */
    public void r(BaseRealm realm) {
        this.realm = realm;
    }

    /** getRow$realm */
    public Row g() {
        return row;
    }

    /** setRow$realm */
    public void s(Row row) {
        this.row = row;
    }

    /** getAcceptDefaultValue$realm */
    public boolean d() {
        return acceptDefaultValue;
    }

    /** setAcceptDefaultValue$realm */
    public void o(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    /** getExcludeFields$realm */
    public List<String> e() {
        return excludeFields;
    }

    /** setExcludeFields$realm */
    public void q(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /** isUnderConstruction */
    public boolean i() {
        return underConstruction;
    }

    /** setConstructionFinished */
    public void p() {
        underConstruction = false;
    }

    /** checkValidObject: a linked value must be a valid object managed by this proxy's realm. */
    public void c(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).d().f() != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
