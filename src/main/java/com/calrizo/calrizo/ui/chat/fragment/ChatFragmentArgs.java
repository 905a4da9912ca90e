package com.calrizo.calrizo.ui.chat.fragment;

public final class ChatFragmentArgs {
    /** Names the chat screen for the dashboard to open. */
    public static final String FRAGMENT_TAG = "ChatFragment";

    private ChatFragmentArgs() {
    }
}
