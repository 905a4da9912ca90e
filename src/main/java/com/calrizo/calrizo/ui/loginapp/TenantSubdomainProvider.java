/*
 * Supplies the subdomain from the fragment's arguments; a missing fragment or argument makes
 * injection throw.
 */
package com.calrizo.calrizo.ui.loginapp;

import dagger.internal.Preconditions;

public final class TenantSubdomainProvider {
  public static String provideTenantSubdomain(LoginAppModule module) {
    String tenantSubdomain = module.getTenantSubdomain();
    Preconditions.checkNotNullFromProvides(tenantSubdomain);
    return tenantSubdomain;
  }
}
