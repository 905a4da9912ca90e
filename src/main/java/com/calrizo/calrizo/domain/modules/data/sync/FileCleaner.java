/*
 * Collects the module ids from the wrapper, then walks every FileModel in the default Realm and
 * deletes the on-disk file of each one whose module id is not among them.
 */
package com.calrizo.calrizo.domain.modules.data.sync;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import io.realm.Realm;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Deletes the local copies of files whose module is no longer in the user's module list. */
public class FileCleaner {

    public void clean(ModuleUserWrapper moduleUsers) {
        // An empty module list leaves this set empty, so every file with a stored path is deleted.
        Set<Integer> listed = new HashSet<>();
        for (ModuleUser moduleUser : moduleUsers.getModuleUsers()) {
            listed.add(moduleUser.getModule().getId());
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            for (FileModel file : realm.where(FileModel.class).findAll()) {
                // Records without a path are skipped. The Realm record itself is never removed;
                // only the disk file is.
                if (!listed.contains(file.getModuleId()) && file.getAbsoluteFilePath() != null) {
                    // The boolean result of delete is not checked.
                    new File(file.getAbsoluteFilePath()).delete();
                }
            }
        }
    }
}
