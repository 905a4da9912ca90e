package com.calrizo.calrizo.ui.chat;

public class ChatModule {
}
