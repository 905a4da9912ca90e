package com.calrizo.calrizo.ui.chat.room;

public interface ChatRoomComponent {
}
