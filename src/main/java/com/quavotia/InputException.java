package com.quavotia;

/**
 * Checked exception carrying only a message, with no cause constructor.
 */
public final class InputException extends Exception {
    public InputException(String str) {
        super(str);
    }
}
