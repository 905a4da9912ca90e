/*
 * A module event's title and start day. The start stays a string, and callers parse it.
 */
package com.calrizo.calrizo.network.models;

/** An event of a module; start is its day (yyyy-MM-dd). */
public class ScheduleEventResponse {
    private int id;
    private String title;
    private String start;

    public String getTitle() {
        return title;
    }

    public String getStart() {
        return start;
    }
}
