package com.calrizo.calrizo.bg.participants;

/**
 * Module of ParticipantsWorkerComponent; it adds no bindings yet.
 */
public class ParticipantsWorkerModule {
}
