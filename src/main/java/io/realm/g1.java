/*
 * Declares get and set pairs for GroupUserDb's int id, groupId and moduleId, its boolean isAdmin,
 * and its links to UserDb and GroupDb; f1 serves each pair from its table row through f1.a's keys.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

/** Field accessors of GroupUserDb, which the model and its proxy f1 both implement. */
public interface g1 {
    int realmGet$id();
    void realmSet$id(int value);
    UserDb realmGet$userDb();
    void realmSet$userDb(UserDb value);
    GroupDb realmGet$groupDb();
    void realmSet$groupDb(GroupDb value);
    boolean realmGet$isAdmin();
    void realmSet$isAdmin(boolean value);
    int realmGet$groupId();
    void realmSet$groupId(int value);
    int realmGet$moduleId();
    void realmSet$moduleId(int value);
}
