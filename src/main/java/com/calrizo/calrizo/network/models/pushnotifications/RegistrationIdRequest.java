package com.calrizo.calrizo.network.models.pushnotifications;

/** Model named by CalriZoApi. */
public class RegistrationIdRequest {
}
