/*
 * Checked exception carrying only a detail message; callers must declare or catch it.
 */
package com.a.a.failures;

public final class StateException extends Exception {
    public StateException(String detailMessage) {
        super(detailMessage);
    }
}
