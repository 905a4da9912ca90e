package com.calrizo.calrizo.ui.chat.room;

/**
 * Module of ChatRoomComponent; it adds no bindings yet.
 */
public class ChatRoomModule {
}
