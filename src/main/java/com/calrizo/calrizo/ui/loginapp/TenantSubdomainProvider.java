package com.calrizo.calrizo.ui.loginapp;

import e.a.d_2;

import f.a.a;

/**
 * Supplies the tenant subdomain read from the fragment's arguments by the module.
 */
public final class TenantSubdomainProvider implements a {
  public static String provideTenantSubdomain(LoginAppModule module) {
    String tenantSubdomain = module.getTenantSubdomain();
    d_2.d(tenantSubdomain);
    return tenantSubdomain;
  }
}
