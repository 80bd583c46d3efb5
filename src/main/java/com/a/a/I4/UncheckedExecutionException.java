/*
 * RuntimeException subclass that only wraps the cause given to its constructor.
 */
package com.a.a.I4;

public final class UncheckedExecutionException extends RuntimeException {
    private static final long serialVersionUID = 0;

    public UncheckedExecutionException(Throwable theCause) {
        super(theCause);
    }
}
