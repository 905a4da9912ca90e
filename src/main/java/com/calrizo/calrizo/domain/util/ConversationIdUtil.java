/*
 * Maps a conversation id to a notification id with String.hashCode, so equal ids always give the
 * same number and a null id gives 0.
 */
package com.calrizo.calrizo.domain.util;

public final class ConversationIdUtil {
    private ConversationIdUtil() {
    }

    /** One notification id per conversation, so a conversation's notifications replace each other. */
    public static int getNotificationId(String conversationId) {
        return conversationId == null ? 0 : conversationId.hashCode();
    }
}
