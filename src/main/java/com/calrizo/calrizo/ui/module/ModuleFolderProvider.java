package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import f.a.a;

/**
 * Static entry point that delegates to the module's provideFolder.
 */
public final class ModuleFolderProvider implements a {
    public static FileModel provideFolder(ModuleOverviewModule instance) {
        return instance.provideFolder();
    }
}
