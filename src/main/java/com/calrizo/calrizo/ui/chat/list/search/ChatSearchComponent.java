package com.calrizo.calrizo.ui.chat.list.search;

public interface ChatSearchComponent {
}
