package com.calrizo.calrizo.ui.module;

import f.a.a;

/**
 * Static entry point that delegates to the module's provideModuleId.
 */
public final class ModuleIdProvider implements a {
    public static int provideModuleId(ModuleOverviewModule instance) {
        return instance.provideModuleId();
    }
}
