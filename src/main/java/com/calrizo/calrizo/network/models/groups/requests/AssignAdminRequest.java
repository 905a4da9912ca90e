package com.calrizo.calrizo.network.models.groups.requests;

/**
 * Model named by CalriZoApi; its fields come with the job that uses it.
 */
public class AssignAdminRequest {
}
