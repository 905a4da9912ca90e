package com.calrizo.calrizo.ui.chat.list.search;

/**
 * Module of ChatSearchComponent; it adds no bindings yet.
 */
public class ChatSearchModule {
}
