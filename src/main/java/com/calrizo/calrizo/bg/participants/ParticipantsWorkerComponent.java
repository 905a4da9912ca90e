/*
 * An empty interface that declares no methods or constants.
 */
package com.calrizo.calrizo.bg.participants;

public interface ParticipantsWorkerComponent {
}
