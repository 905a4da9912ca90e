package com.calrizo.calrizo.ui.participants;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ParticipantsComponent {
}
