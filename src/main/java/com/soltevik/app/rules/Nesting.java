package com.soltevik.app.rules;

/**
 * The name suffix of a chain found at a nesting level above 0, e.g. " (+1)".
 */
public final class Nesting {
    private Nesting() {
    }

    public static String suffix(int level) {
        return " (+" + level + ")";
    }
}
