/*
 * Injection entry point for SectionFragment, requested with a ModuleModule.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.ui.module.content.section.SectionFragment;

public interface ModuleComponent {
    void inject(SectionFragment fragment);
}
