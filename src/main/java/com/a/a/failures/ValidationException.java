/*
 * Checked exception constructed from a message only, with no cause.
 */
package com.a.a.failures;

public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
