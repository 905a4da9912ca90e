package com.calrizo.calrizo.network.models;

/** Model named by CalriZoApi. */
public class FeatureResponse {
}
