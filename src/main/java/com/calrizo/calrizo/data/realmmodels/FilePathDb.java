/*
 * Realm model pairing an id with a tenant subdomain name; its getters and setters go through the
 * realmGet$/realmSet$ accessors, so managed and unmanaged instances behave alike.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q1;

/** The stored domain of the signed-in tenant; its proxy is p1. */
public class FilePathDb extends RealmObject implements q1 {
    private int id;
    /**
     * Held as given, with no trimming or validation.
     */
    private String subdomainName;

    public FilePathDb() {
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

    public String getSubdomainName() {
        return realmGet$subdomainName();
    }

    public void setSubdomainName(String subdomainName) {
        realmSet$subdomainName(subdomainName);
    }


    /**
     * An unmanaged FilePathDb keeps id 0 and a null subdomain name until its setters run.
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
    public String realmGet$subdomainName() {
        return subdomainName;
    }

    @Override
    public void realmSet$subdomainName(String value) {
        subdomainName = value;
    }
}
