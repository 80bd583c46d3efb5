package com.quavotia;

/**
 * Checked exception carrying only a message, with no cause constructor.
 */
public final class ValidationException extends Exception {
    public ValidationException(String str) {
        super(str);
    }
}
