package com.calrizo.calrizo.network.models.groups.requests.addmember;

/**
 * Model named by CalriZoApi; its fields come with the job that uses it.
 */
public class AddMemberRequest {
}
