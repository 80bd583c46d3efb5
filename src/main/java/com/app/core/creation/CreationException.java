/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package com.app.core.creation;

public final class CreationException extends Exception {
    public CreationException(String str) {
        super(str);
    }

    public CreationException(String str, Throwable th) {
        super(str, th);
    }
}
