package com.calrizo.calrizo.ui.chat.list.search;

public class ChatSearchModule {
}
