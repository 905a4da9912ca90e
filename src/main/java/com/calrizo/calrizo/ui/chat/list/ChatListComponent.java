package com.calrizo.calrizo.ui.chat.list;

public interface ChatListComponent {
}
