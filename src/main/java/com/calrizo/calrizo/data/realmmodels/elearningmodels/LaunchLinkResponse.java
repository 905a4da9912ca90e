package com.calrizo.calrizo.data.realmmodels.elearningmodels;

/**
 * Model named by CalriZoApi; its fields come with the job that uses it.
 */
public class LaunchLinkResponse {
}
