// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.internal;

/** Argument checks that throw NullPointerException naming the argument. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireNotNull(Object value, String name) {
        requireNotNullWithMessage(value, name, null);
    }

    public static void requireNotNullWithMessage(Object value, String name, String message) {
        if (value == null) {
            throw new NullPointerException(message != null ? message : name + " may not be null.");
        }
    }
}
