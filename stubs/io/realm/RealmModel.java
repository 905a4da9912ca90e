// Stand-in for Realm's RealmModel marker interface (Realm's native engine has no JVM build).
package io.realm;

public interface RealmModel {
}
