/*
 * Declares paired accessors for ModuleUserDb: int id, userId and moduleId, links to UserDb and
 * ModuleDb, the booleans isManager, isParticipant and isResponsible, and a String roleLabel. Every
 * setter takes the type its getter returns.
 */
package io.realm;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;

/** Field accessors of ModuleUserDb, which the model and its proxy l1 both implement. */
public interface m1 {
    int realmGet$id();
    void realmSet$id(int value);
    UserDb realmGet$userDb();
    void realmSet$userDb(UserDb value);
    ModuleDb realmGet$module();
    void realmSet$module(ModuleDb value);
    boolean realmGet$isManager();
    void realmSet$isManager(boolean value);
    boolean realmGet$isParticipant();
    void realmSet$isParticipant(boolean value);
    boolean realmGet$isResponsible();
    void realmSet$isResponsible(boolean value);
    String realmGet$roleLabel();
    void realmSet$roleLabel(String value);
    int realmGet$userId();
    void realmSet$userId(int value);
    int realmGet$moduleId();
    void realmSet$moduleId(int value);
}
