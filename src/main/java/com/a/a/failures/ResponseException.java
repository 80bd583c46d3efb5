/*
 * Checked exception with a single message-only constructor and no extra state.
 */
package com.a.a.failures;

public final class ResponseException extends Exception {
    public ResponseException(String detailMessage) {
        super(detailMessage);
    }
}
