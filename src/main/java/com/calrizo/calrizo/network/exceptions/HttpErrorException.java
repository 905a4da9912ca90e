/*
 * A checked exception that carries an HTTP status code and builds its message from it. For
 * example, 404 gives the message "HTTP 404".
 */
package com.calrizo.calrizo.network.exceptions;

public class HttpErrorException extends Exception {
    private final int statusCode;

    public HttpErrorException(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
