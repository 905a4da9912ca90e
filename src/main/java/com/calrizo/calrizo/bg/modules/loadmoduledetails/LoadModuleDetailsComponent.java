package com.calrizo.calrizo.bg.modules.loadmoduledetails;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface LoadModuleDetailsComponent {
}
