/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.participants;

public class ParticipantsWorkerModule {
}
