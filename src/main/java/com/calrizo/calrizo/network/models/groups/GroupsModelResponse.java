package com.calrizo.calrizo.network.models.groups;

/**
 * Model named by CalriZoApi; its fields come with the job that uses it.
 */
public class GroupsModelResponse {
}
