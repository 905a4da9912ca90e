package com.calrizo.calrizo.domain.repository.chat;

/** The chat data the push service is handed; nothing reads from it. */
public class ChatRepository {
}
