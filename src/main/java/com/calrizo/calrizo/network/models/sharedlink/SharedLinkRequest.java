package com.calrizo.calrizo.network.models.sharedlink;

/** Model named by CalriZoApi; its fields come with the job that uses it. */
public class SharedLinkRequest {
}
