package com.calrizo.calrizo.network.models.zoom;

/**
 * Model named by CalriZoApi; its fields come with the job that uses it.
 */
public class ZoomResponse {
}
