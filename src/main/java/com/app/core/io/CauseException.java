/*
 * An IOException that carries a WrappedError as its cause; the constructor requires a non-null
 * cause, and getCause returns it already typed as WrappedError.
 */
package com.app.core.io;

import com.app.core.error.WrappedError;

import java.io.IOException;

public class CauseException extends IOException {
    private static final long serialVersionUID = 1;

    public CauseException(WrappedError cause) {
        if (cause != null) {
            this.initCause(cause);
            return;
        }

        // a missing cause is rejected
        throw null;
    }

    @Override
    public WrappedError getCause() {
        return (WrappedError)super.getCause();
    }
}
