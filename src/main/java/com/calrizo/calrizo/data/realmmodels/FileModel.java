/*
 * Realm model of a module's file or folder entry. Each public getter and setter goes through a
 * realmGet$/realmSet$ accessor rather than the field, so the same calls work on an unmanaged
 * instance, which uses the plain fields, and on a managed one, whose Realm proxy subclass
 * overrides the accessors to read and write the database row. IntentUtils.createOpenFilesIntent
 * reads getAbsoluteFilePath to build a content URI for each file.
 */
package com.calrizo.calrizo.data.realmmodels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o1;

/**
 * A stored file or folder of a module; absoluteFilePath is its local copy, syncStatus 1 marks it waiting to sync; its proxy is n1.
 */
public class FileModel extends RealmObject implements o1 {
    private int id;
    private String guid;
    private String name;
    /**
     * parentId and moduleId are plain ints, not Realm links, so nothing here checks that they
     * match a stored row.
     */
    private int parentId;
    private int moduleId;
    private boolean isFolder;
    /**
     * IntentUtils hands this path to FileProvider, so it must lie under one of the provider's
     * roots.
     */
    private String absoluteFilePath;
    private int syncStatus;

    public FileModel() {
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

    public String getGuid() {
        return realmGet$guid();
    }

    public void setGuid(String guid) {
        realmSet$guid(guid);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(int parentId) {
        realmSet$parentId(parentId);
    }

    public int getModuleId() {
        return realmGet$moduleId();
    }

    public void setModuleId(int moduleId) {
        realmSet$moduleId(moduleId);
    }

    public boolean isFolder() {
        return realmGet$isFolder();
    }

    /**
     * Named setFolder to pair with isFolder(); it writes the isFolder field through
     * realmSet$isFolder.
     */
    public void setFolder(boolean isFolder) {
        realmSet$isFolder(isFolder);
    }

    public String getAbsoluteFilePath() {
        return realmGet$absoluteFilePath();
    }

    public void setAbsoluteFilePath(String absoluteFilePath) {
        realmSet$absoluteFilePath(absoluteFilePath);
    }

    /**
     * Any int is accepted; the value is stored as given, with no range check.
     */
    public void setSyncStatus(int syncStatus) {
        realmSet$syncStatus(syncStatus);
    }

    /**
     * The overrides from here down are the only code that touches the fields; a new field needs
     * its own accessor pair so a managed proxy can override it.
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
    public String realmGet$guid() {
        return guid;
    }

    @Override
    public void realmSet$guid(String value) {
        guid = value;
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
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public void realmSet$parentId(int value) {
        parentId = value;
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
    public boolean realmGet$isFolder() {
        return isFolder;
    }

    @Override
    public void realmSet$isFolder(boolean value) {
        isFolder = value;
    }

    @Override
    public String realmGet$absoluteFilePath() {
        return absoluteFilePath;
    }

    @Override
    public void realmSet$absoluteFilePath(String value) {
        absoluteFilePath = value;
    }

    @Override
    public int realmGet$syncStatus() {
        return syncStatus;
    }

    @Override
    public void realmSet$syncStatus(int value) {
        syncStatus = value;
    }
}
