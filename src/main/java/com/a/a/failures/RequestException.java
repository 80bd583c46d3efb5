/*
 * Checked exception built from a detail message alone, without a cause.
 */
package com.a.a.failures;

public final class RequestException extends Exception {
    public RequestException(String detailMessage) {
        super(detailMessage);
    }
}
