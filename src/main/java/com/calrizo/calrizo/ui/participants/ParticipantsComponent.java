/*
 * Declares a single method that takes the ParticipantsActivity, which calls it during onCreate.
 */
package com.calrizo.calrizo.ui.participants;

public interface ParticipantsComponent {
    void inject(ParticipantsActivity activity);
}
