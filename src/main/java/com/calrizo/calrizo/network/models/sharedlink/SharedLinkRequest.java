package com.calrizo.calrizo.network.models.sharedlink;

/** Model named by CalriZoApi. */
public class SharedLinkRequest {
}
