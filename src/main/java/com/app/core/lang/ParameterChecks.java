/*
 * Throws NullPointerException with Kotlin-style messages on null input. checkParameter(Object) and
 * requireParam both defer to checkNotNullParameter.
 */
package com.app.core.lang;

/**
 * Null checks for parameters and values, in the manner of Kotlin's Intrinsics. An int-coded
 * enum parameter is null when it is 0.
 */
public class ParameterChecks {
    protected ParameterChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /**
     * An Integer argument resolves to the Object overload, so a boxed 0 passes.
     */
    public static void checkParameter(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /**
     * The message names an expression rather than a parameter.
     */
    public static void requireValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Returning the value lets the check sit inline. The exception carries no message.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
