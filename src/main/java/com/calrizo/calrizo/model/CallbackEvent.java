/*
 * Pairs an error with a string resource, and both are fixed at construction.
 * BaseActivity.handleEvent reads a resource of 0 as "use the error's message".
 */
package com.calrizo.calrizo.model;

/** An error reported to a screen, with the message resource to show for it (0: the error's own message). */
public class CallbackEvent {
    private final Throwable error;
    private final int messageRes;

    public CallbackEvent(Throwable error) {
        // Passing 0 makes the error's own message the one that is shown.
        this(error, 0);
    }

    public CallbackEvent(Throwable error, int messageRes) {
        this.error = error;
        this.messageRes = messageRes;
    }

    public Throwable getError() {
        return error;
    }

    public int getMessageRes() {
        return messageRes;
    }
}
