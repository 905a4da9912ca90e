/*
 * Exposes the module's optional folder through a static call on ModuleOverviewModule.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public final class ModuleFolderProvider {
    public static FileModel provideFolder(ModuleOverviewModule instance) {
        return instance.provideFolder();
    }
}
