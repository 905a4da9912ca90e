/*
 * Maps each ModuleUser to a ModuleDb and a ModuleUserDb and writes them in one transaction on the
 * default Realm. If an exception is thrown, the transaction is cancelled, so a page is stored
 * entirely or not at all. Modules missing from the page are left in the store untouched.
 */
package com.calrizo.calrizo.domain.modules.data.sync;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import io.realm.Realm;

/** Stores a page of the signed-in user's modules, with the user's role in each, in the local store. */
public class ModuleCache {

    public void saveModules(ModuleUserWrapper moduleUsers) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The Realm is closed by try-with-resources only after executeTransaction returns.
            realm.executeTransaction(r -> {
                for (ModuleUser moduleUser : moduleUsers.getModuleUsers()) {
                    ModuleDb module = new ModuleDb();
                    module.setId(moduleUser.getModule().getId());
                    module.setModuleName(moduleUser.getModule().getName());
                    module.setSupportedModuleType(moduleUser.getModule().isSupportedModuleType());
                    module.setCertificateAdded(moduleUser.getModule().isCertificateAdded());
                    module.setSectionCompletion(moduleUser.getModule().isSectionCompletion());
                    module.setELearning(moduleUser.getModule().isELearning());
                    module.setCourseImportJobId(moduleUser.getModule().getCourseImportJobId());
                    // The tags are joined with commas, so ["a","b"] becomes "a,b". With null tags,
                    // setTags is not called and the field stays at its default.
                    if (moduleUser.getModule().getTags() != null) {
                        module.setTags(String.join(",", moduleUser.getModule().getTags()));
                    }
                    ModuleUserDb moduleUserDb = new ModuleUserDb();
                    moduleUserDb.setId(moduleUser.getId());
                    // The module is kept both as a link and as a plain id, so the id is available
                    // without following the link.
                    moduleUserDb.setModule(module);
                    moduleUserDb.setModuleId(module.getId());
                    moduleUserDb.setManager(moduleUser.isManager());
                    // Upserts by primary key and copies the linked ModuleDb with it, so an
                    // existing module with the same id is overwritten.
                    r.copyToRealmOrUpdate(moduleUserDb);
                }
            });
        }
    }
}
