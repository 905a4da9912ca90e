package com.calrizo.calrizo.network.models.chat;

/** Model named by CalriZoApi. */
public class ConversationsPageResponse {
}
