/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.modules.loadmoduledetails;

public class LoadModuleDetailsModule {
}
