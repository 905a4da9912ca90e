/*
 * An immutable result set once in the constructor. Only the message can be read back, through
 * getMessage.
 */
package com.calrizo.calrizo.model;

/** The outcome of an operation, with the message to show for it. */
public class ResultData {
    private final boolean success;
    private final String message;

    public ResultData(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
