package com.calrizo.calrizo.ui.chat;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ChatComponent {
}
