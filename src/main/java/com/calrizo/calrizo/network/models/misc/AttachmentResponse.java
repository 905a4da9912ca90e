package com.calrizo.calrizo.network.models.misc;

/** Model named by CalriZoApi; its fields come with the job that uses it. */
public class AttachmentResponse {
}
