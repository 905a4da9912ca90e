package com.calrizo.calrizo.ui.module.participants;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ModuleParticipantsComponent {
}
