package com.a.a.json;

/**
 * {@link Number} that keeps its text form; the numeric conversions return zero.
 */
public final class TextNumber extends Number {
    private final static long serialVersionUID = 1L;

    /**
     * The number as a string value.
     */
    public final String value;

    /**
     * @param value The number as a string value.
     */
    public TextNumber(String value) {
        this.value = value;
    }

    public final String toString() {
        return this.value;
    }

    /**
     * All four conversions return zero, so a caller needing the number must parse value itself.
     */
    @Override
    public final int intValue() {
        return 0;
    }

    @Override
    public final long longValue() {
        return 0;
    }

    @Override
    public final float floatValue() {
        return 0;
    }

    @Override
    public final double doubleValue() {
        return 0;
    }
}
