/*
 * Checked exception wrapping only a message; no cause constructor is offered.
 */
package com.a.a.failures;

public final class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
