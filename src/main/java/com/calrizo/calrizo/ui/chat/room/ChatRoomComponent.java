package com.calrizo.calrizo.ui.chat.room;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ChatRoomComponent {
}
