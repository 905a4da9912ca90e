package com.calrizo.calrizo.network.models;

/** Model named by CalriZoApi; its fields come with the job that uses it. */
public class ProfileRequest {
}
