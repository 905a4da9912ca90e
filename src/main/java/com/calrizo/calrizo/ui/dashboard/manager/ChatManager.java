package com.calrizo.calrizo.ui.dashboard.manager;

import java.util.HashMap;
import java.util.Map;

/** Knows which chat is open and counts the new messages of each conversation. */
public class ChatManager {
    public static final int NO_ACTIVE_CHAT = -1;

    private final Map<String, Integer> newMessages = new HashMap<>();
    private int activeChatUserId = NO_ACTIVE_CHAT;

    public synchronized void handleNewMessage(String conversationId) {
        newMessages.merge(conversationId, 1, Integer::sum);
    }

    public synchronized int getNewMessageCount(String conversationId) {
        return newMessages.getOrDefault(conversationId, 0);
    }

    public int getActiveChatUserId() {
        return activeChatUserId;
    }

    /** Set by the chat screen while a chat with that user is open. */
    public void setActiveChatUserId(int userId) {
        activeChatUserId = userId;
    }
}
