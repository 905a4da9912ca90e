/*
 * Opens the default Realm for each call, queries ModuleDb (narrowed to an id equal to courseId
 * unless courseId is -1), and returns detached copies of the results.
 */
package com.calrizo.calrizo.ui.modulelist.views;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/** Reads a course's modules from the store: the module of that id, or every stored module for -1. */
public class ModuleListViewModelFactory {
    private final int courseId;

    public ModuleListViewModelFactory(int courseId) {
        this.courseId = courseId;
    }

    public List<ModuleDb> loadModules() {
        // try-with-resources closes the Realm on return. copyFromRealm makes the returned objects
        // usable after it is closed.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ModuleDb> query = realm.where(ModuleDb.class);
            if (courseId != -1) {
                query.equalTo("id", courseId);
            }
            return realm.copyFromRealm(query.findAll());
        }
    }
}
