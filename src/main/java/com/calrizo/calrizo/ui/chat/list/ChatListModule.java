package com.calrizo.calrizo.ui.chat.list;

public class ChatListModule {
}
