/*
 * Realm model of a user, holding an id and first and last names; public accessors go through
 * realmGet$/realmSet$, so managed and unmanaged instances take the same calls. ModuleUserDb links
 * to it for module memberships.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w1;

/** A stored user; its proxy is v1. */
public class UserDb extends RealmObject implements w1 {
    private int id;
    private String firstName;
    /**
     * The names are stored separately as set; nothing here joins them into a display name or
     * handles a null part.
     */
    private String lastName;

    public UserDb() {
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

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }


    /**
     * These overrides read and write only their own field; Realm's proxy replaces them on managed
     * objects.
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
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String value) {
        firstName = value;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String value) {
        lastName = value;
    }
}
