/*
 * Checked exception holding just a message, with no cause or extra fields.
 */
package com.a.a.failures;

public final class TimeoutException2 extends Exception {
    public TimeoutException2(String message) {
        super(message);
    }
}
