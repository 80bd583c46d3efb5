package com.app.core.errors;

/**
 * Wraps an error that reached a stream without an error handler.
 */
public class CancelException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CancelException(Throwable cause) {
        super(cause);
    }
}
