/*
 * Error subclass whose constructors pass a message, a cause, or both straight to Error.
 */
package com.soltevik.app.errors;

public final class ConfigError extends Error {
    public ConfigError(String str) {
        super(str);
    }

    public ConfigError(String str, Throwable th) {
        super(str, th);
    }

    public ConfigError(Throwable th) {
        super(th);
    }
}
