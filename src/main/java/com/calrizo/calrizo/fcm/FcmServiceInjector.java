/*
 * Static setters that assign the chat repository and chat manager to a MyFirebaseMessagingService.
 * They write its package-private fields directly, which only compiles because both classes share
 * this package.
 */
package com.calrizo.calrizo.fcm;

import com.calrizo.calrizo.domain.repository.chat.ChatRepository;
import com.calrizo.calrizo.ui.dashboard.manager.ChatManager;

public final class FcmServiceInjector {

    public static void setChatRepository(MyFirebaseMessagingService instance, ChatRepository chatRepository) {
        instance.chatRepository = chatRepository;
    }


    public static void setChatManager(MyFirebaseMessagingService instance, ChatManager chatManager) {
        instance.chatManager = chatManager;
    }
}
