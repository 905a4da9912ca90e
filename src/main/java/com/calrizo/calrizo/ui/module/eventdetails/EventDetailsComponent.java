/*
 * Declares an interface with no members, adding no contract of its own.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

public interface EventDetailsComponent {
}
