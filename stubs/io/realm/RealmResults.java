// Stand-in for Realm's RealmResults (Realm's native engine has no JVM build): the managed objects a
// query found, in insertion order.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed list in this stub, while Realm's results are live and update as the realm changes.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    /** Deletes the found rows; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        for (E object : objects) {
            Row row = ((RealmObjectProxy) object).d().g();
            row.l().removeRow(row.Q());
        }
        boolean deleted = !objects.isEmpty();
        objects.clear();
        return deleted;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
