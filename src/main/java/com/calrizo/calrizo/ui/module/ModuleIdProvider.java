/*
 * Static access to ModuleOverviewModule's module id from the launch intent.
 */
package com.calrizo.calrizo.ui.module;

public final class ModuleIdProvider {
    public static int provideModuleId(ModuleOverviewModule instance) {
        return instance.provideModuleId();
    }
}
