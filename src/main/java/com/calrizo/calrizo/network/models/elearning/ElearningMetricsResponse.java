package com.calrizo.calrizo.network.models.elearning;

/**
 * Model named by CalriZoApi; its fields come with the job that uses it.
 */
public class ElearningMetricsResponse {
}
