package com.calrizo.calrizo.ui.participant;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ParticipantComponent {
}
