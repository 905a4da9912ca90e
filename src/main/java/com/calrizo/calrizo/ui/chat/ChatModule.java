package com.calrizo.calrizo.ui.chat;

/**
 * Module of ChatComponent; it adds no bindings yet.
 */
public class ChatModule {
}
