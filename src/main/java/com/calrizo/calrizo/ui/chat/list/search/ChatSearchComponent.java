package com.calrizo.calrizo.ui.chat.list.search;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ChatSearchComponent {
}
