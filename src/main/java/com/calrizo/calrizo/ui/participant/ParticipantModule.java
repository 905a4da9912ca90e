package com.calrizo.calrizo.ui.participant;

/**
 * Module of ParticipantComponent; it adds no bindings yet.
 */
public class ParticipantModule {
}
