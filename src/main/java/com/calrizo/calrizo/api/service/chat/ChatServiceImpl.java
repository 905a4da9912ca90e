/*
 * An empty implementation of ChatService, which has no members.
 */
package com.calrizo.calrizo.api.service.chat;

public class ChatServiceImpl implements ChatService {
}
