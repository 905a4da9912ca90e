/*
 * Empty class with only the implicit no-argument constructor and no members.
 */
package com.calrizo.calrizo.ui.module.participants;

public class ModuleParticipantsModule {
}
