/*
 * Unchecked Error subclass that only wraps the cause given to its constructor.
 */
package com.a.a.I4;

public final class ExecutionError extends Error {
    private static final long serialVersionUID = 0;

    public ExecutionError(Throwable theCause) {
        super(theCause);
    }
}
