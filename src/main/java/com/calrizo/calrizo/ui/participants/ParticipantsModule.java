package com.calrizo.calrizo.ui.participants;

/**
 * Module of ParticipantsComponent; it adds no bindings yet.
 */
public class ParticipantsModule {
}
