package com.quavotia;

/**
 * Checked exception with constructors taking nothing, a message, or a message with a cause.
 */
public final class ProcessingException extends Exception {
    public ProcessingException(String str) {
        super(str);
    }

    public ProcessingException(String str, Throwable th) {
        super(str, th);
    }

    public ProcessingException() {
    }
}
