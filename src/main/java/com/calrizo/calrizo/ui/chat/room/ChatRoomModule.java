package com.calrizo.calrizo.ui.chat.room;

public class ChatRoomModule {
}
