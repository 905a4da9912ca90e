package com.calrizo.calrizo.ui.chat.list;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ChatListComponent {
}
