/*
 * Realm model joining a user to a module, with role flags and a role label. It holds both the
 * object links, userDb and module, and the plain ids, userId and moduleId; the setters write each
 * one independently, so callers set both forms to keep them in step. All public accessors go
 * through realmGet$/realmSet$, so managed and unmanaged copies behave the same.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m1;

/** A user's membership of a module, with the user's roles in it; its proxy is l1. */
public class ModuleUserDb extends RealmObject implements m1 {
    private int id;
    /**
     * userDb and module are null on an unmanaged copy until their setters run, while the int ids
     * still hold whatever was set, 0 by default.
     */
    private UserDb userDb;
    private ModuleDb module;
    /**
     * isManager, isParticipant and isResponsible are separate booleans, so one membership may
     * carry several roles or none.
     */
    private boolean isManager;
    private boolean isParticipant;
    private boolean isResponsible;
    /**
     * roleLabel is a free String kept as set, independent of the three flags.
     */
    private String roleLabel;
    private int userId;
    private int moduleId;

    public ModuleUserDb() {
        // Realm's bytecode step puts this in every model constructor: a proxy takes its row here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).c();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public UserDb getUserDb() {
        return realmGet$userDb();
    }

    public void setUserDb(UserDb userDb) {
        realmSet$userDb(userDb);
    }

    public ModuleDb getModule() {
        return realmGet$module();
    }

    /**
     * Setting the module leaves moduleId unchanged: setModule with module 12 keeps moduleId at 0
     * until setModuleId(12) is called.
     */
    public void setModule(ModuleDb module) {
        realmSet$module(module);
    }

    public boolean isManager() {
        return realmGet$isManager();
    }

    public void setManager(boolean isManager) {
        realmSet$isManager(isManager);
    }

    /**
     * isParticipant and isResponsible have getters only here; their values are written through
     * realmSet$isParticipant and realmSet$isResponsible.
     */
    public boolean isParticipant() {
        return realmGet$isParticipant();
    }

    public boolean isResponsible() {
        return realmGet$isResponsible();
    }

    public String getRoleLabel() {
        return realmGet$roleLabel();
    }

    public void setRoleLabel(String roleLabel) {
        realmSet$roleLabel(roleLabel);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public int getModuleId() {
        return realmGet$moduleId();
    }

    public void setModuleId(int moduleId) {
        realmSet$moduleId(moduleId);
    }

    /**
     * The overrides below touch only their own field; a managed proxy overrides them to use the
     * database row.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public UserDb realmGet$userDb() {
        return userDb;
    }

    @Override
    public void realmSet$userDb(UserDb value) {
        userDb = value;
    }

    @Override
    public ModuleDb realmGet$module() {
        return module;
    }

    @Override
    public void realmSet$module(ModuleDb value) {
        module = value;
    }

    @Override
    public boolean realmGet$isManager() {
        return isManager;
    }

    @Override
    public void realmSet$isManager(boolean value) {
        isManager = value;
    }

    @Override
    public boolean realmGet$isParticipant() {
        return isParticipant;
    }

    @Override
    public void realmSet$isParticipant(boolean value) {
        isParticipant = value;
    }

    @Override
    public boolean realmGet$isResponsible() {
        return isResponsible;
    }

    @Override
    public void realmSet$isResponsible(boolean value) {
        isResponsible = value;
    }

    @Override
    public String realmGet$roleLabel() {
        return roleLabel;
    }

    @Override
    public void realmSet$roleLabel(String value) {
        roleLabel = value;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int value) {
        userId = value;
    }

    @Override
    public int realmGet$moduleId() {
        return moduleId;
    }

    @Override
    public void realmSet$moduleId(int value) {
        moduleId = value;
    }
}
