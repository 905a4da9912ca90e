/*
 * An empty class. ParticipantsActivity passes a new instance when it requests its component.
 */
package com.calrizo.calrizo.ui.participants;

public class ParticipantsModule {
}
