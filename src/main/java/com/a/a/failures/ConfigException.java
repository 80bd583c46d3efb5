/*
 * Checked exception holding only a detail message, with no cause or extra fields.
 */
package com.a.a.failures;

public final class ConfigException extends Exception {
    public ConfigException(String detailMessage) {
        super(detailMessage);
    }
}
