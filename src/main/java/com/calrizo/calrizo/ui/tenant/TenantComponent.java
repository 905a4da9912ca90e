package com.calrizo.calrizo.ui.tenant;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface TenantComponent {
}
