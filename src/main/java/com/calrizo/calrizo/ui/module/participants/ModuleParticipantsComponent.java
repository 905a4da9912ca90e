/*
 * Empty interface: it declares no methods, so implementing it requires nothing.
 */
package com.calrizo.calrizo.ui.module.participants;

public interface ModuleParticipantsComponent {
}
