package com.calrizo.calrizo.ui.tenant;

/**
 * Module of TenantComponent; it adds no bindings yet.
 */
public class TenantModule {
}
