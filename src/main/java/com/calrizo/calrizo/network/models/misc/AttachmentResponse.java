package com.calrizo.calrizo.network.models.misc;

/** Model named by CalriZoApi. */
public class AttachmentResponse {
}
