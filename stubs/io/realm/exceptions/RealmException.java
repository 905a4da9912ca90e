// Stand-in for Realm's RealmException (Realm's native engine has no JVM build).
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
