package com.calrizo.calrizo.ui.module.tabs.notes;

/**
 * Module of NotesTabComponent; it adds no bindings yet.
 */
public class NotesTabModule {
}
