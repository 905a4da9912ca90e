/*
 * Empty module that SectionFragment passes when it requests its component.
 */
package com.calrizo.calrizo.ui.module;

public class ModuleModule {
}
