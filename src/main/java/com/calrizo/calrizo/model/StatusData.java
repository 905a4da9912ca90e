/*
 * An immutable status entry fixed at construction. Only its text can be read back.
 */
package com.calrizo.calrizo.model;

/** A status line: its text and whether it is still in progress. */
public class StatusData {
    private final String text;
    private final boolean inProgress;

    public StatusData(String text, boolean inProgress) {
        this.text = text;
        this.inProgress = inProgress;
    }

    public String getText() {
        return text;
    }
}
