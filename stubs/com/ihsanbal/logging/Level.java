package com.ihsanbal.logging;

/**
 * Stand-in for the logging interceptor library's level (not served). BASIC logs the request line
 * and the response status.
 */
public enum Level {
    /**
     * Only NONE and BASIC exist here; the library's Level also has HEADERS and BODY.
     */
    NONE,
    BASIC
}
