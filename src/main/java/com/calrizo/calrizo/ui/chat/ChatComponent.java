package com.calrizo.calrizo.ui.chat;

public interface ChatComponent {
}
