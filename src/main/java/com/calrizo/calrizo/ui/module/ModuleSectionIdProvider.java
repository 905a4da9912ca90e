/*
 * Static helper that passes the call on to a ModuleOverviewModule's provideSectionId.
 */
package com.calrizo.calrizo.ui.module;

/** Static entry point that delegates to the module's provideSectionId. */
public final class ModuleSectionIdProvider {
    public static int provideSectionId(ModuleOverviewModule instance) {
        return instance.provideSectionId();
    }
}
