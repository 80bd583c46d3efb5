/*
 * Checked exception with a message, thrown when storing app set data fails.
 */
package com.app.core.appset;

public final class AppSetIdException extends Exception {
    public AppSetIdException(String detailMessage) {
        super(detailMessage);
    }
}
