package com.calrizo.calrizo.ui.module.participants;

/**
 * Module of ModuleParticipantsComponent; it adds no bindings yet.
 */
public class ModuleParticipantsModule {
}
