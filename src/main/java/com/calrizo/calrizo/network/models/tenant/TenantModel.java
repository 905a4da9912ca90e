package com.calrizo.calrizo.network.models.tenant;

/** Model named by CalriZoApi. */
public class TenantModel {
}
