package com.calrizo.calrizo.bg.participants;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ParticipantsWorkerComponent {
}
