/*
 * A class with no fields or methods beyond its default constructor.
 */
package com.calrizo.calrizo.ui.participant;

public class ParticipantModule {
}
