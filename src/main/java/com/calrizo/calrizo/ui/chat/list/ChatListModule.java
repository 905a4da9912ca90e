package com.calrizo.calrizo.ui.chat.list;

/**
 * Module of ChatListComponent; it adds no bindings yet.
 */
public class ChatListModule {
}
