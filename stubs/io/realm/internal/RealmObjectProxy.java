// Stand-in for Realm's RealmObjectProxy (Realm's native engine has no JVM build): what every
// generated proxy implements, under the names the proxies use.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    /** realm$injectObjectContext: reads the per-thread context into a new proxy state. */
    void c();

    /** realmGet$proxyState */
    ProxyState<?> d();

    /** One detached copy and the smallest depth it was made at. */
    class CacheData<E extends RealmModel> {
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
