/*
 * Unchecked exception for encoding failures, built from a message and, optionally, the underlying
 * cause.
 */
package com.app.encode;

public final class EncodingException extends RuntimeException {
    public EncodingException(String s) {
        super(s);
    }

    public EncodingException(String s, Throwable t) {
        super(s, t);
    }
}
