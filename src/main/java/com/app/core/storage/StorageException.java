/*
 * Checked exception pairing a detail text with the causing exception; getMessage combines them, so
 * "save failed" with an IOException of "disk full" gives "save failed (caused by IOException: disk
 * full)".
 */
package com.app.core.storage;

public final class StorageException extends Exception {
    private static final long serialVersionUID = -4591877206953461899L;

    public final String detail;

    public final Throwable error;

    public StorageException(String str, Exception exc) {
        this.detail = str;
        this.error = exc;
    }

    @Override
    public final String getMessage() {
        String str = this.detail;
        Throwable th = this.error;
        return str + " (caused by " + th.getClass().getSimpleName() + ": " + th.getMessage() + ")";
    }
}
