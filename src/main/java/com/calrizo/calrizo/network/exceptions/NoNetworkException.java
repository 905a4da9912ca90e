/*
 * A checked exception with no message or fields, so its type alone signals the condition.
 */
package com.calrizo.calrizo.network.exceptions;

public class NoNetworkException extends Exception {
}
