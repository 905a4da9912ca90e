package com.calrizo.calrizo.network.models.chat;

/** Model named by CalriZoApi; its fields come with the job that uses it. */
public class ConversationsPageResponse {
}
