package com.soltevik.app.support;

/**
 * Helpers for int-coded enum values. Such values start at 1, so the ordinal of a value is
 * value - 1; the other names below are the same lookup as callers name it.
 */
public final class Bits {
    private Bits() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int index(int value) {
        return value - 1;
    }

    public static int indexOf(int value) {
        return value - 1;
    }

    public static int bitIndex(int value) {
        return value - 1;
    }

    public static int kindOf(int value) {
        return value - 1;
    }

    public static int toAction(int value) {
        return value - 1;
    }

    public static int decode(int value) {
        return value - 1;
    }

    public static boolean isEqual(int a, int b) {
        return a == b;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
