/*
 * Realm model of a group with a name, a module id and its admin's user id. isAdmin compares a user
 * id with adminId; every other member is an accessor that goes through realmGet$/realmSet$, so
 * managed and unmanaged groups behave alike.
 */
package com.calrizo.calrizo.data.realmmodels.groupmodels;

import io.realm.RealmObject;
import io.realm.e1;
import io.realm.internal.RealmObjectProxy;

/** A stored group; a module id of -1 marks a plain group; its proxy is d1. */
public class GroupDb extends RealmObject implements e1 {
    private int id;
    private String name;
    private int moduleId;
    /**
     * adminId is a plain user id; a new unmanaged group has 0 until setAdminId runs.
     */
    private int adminId;

    public GroupDb() {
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

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getModuleId() {
        return realmGet$moduleId();
    }

    public void setModuleId(int moduleId) {
        realmSet$moduleId(moduleId);
    }

    public int getAdminId() {
        return realmGet$adminId();
    }

    public void setAdminId(int adminId) {
        realmSet$adminId(adminId);
    }

    public boolean isAdmin(int userId) {
        // Plain int equality: with adminId 7, isAdmin(7) is true and isAdmin(8) is false; a group
        // never given an admin has 0, so isAdmin(0) is true there.
        return getAdminId() == userId;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public int realmGet$moduleId() {
        return moduleId;
    }

    @Override
    public void realmSet$moduleId(int value) {
        moduleId = value;
    }

    @Override
    public int realmGet$adminId() {
        return adminId;
    }

    @Override
    public void realmSet$adminId(int value) {
        adminId = value;
    }
}
