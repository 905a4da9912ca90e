package com.calrizo.calrizo.network.models.pushnotifications;

/** Model named by CalriZoApi; its fields come with the job that uses it. */
public class RegistrationIdRequest {
}
