/*
 * Checked exception that carries just a message string and nothing else.
 */
package com.a.a.failures;

public final class LookupException extends Exception {
    public LookupException(String str) {
        super(str);
    }
}
