/*
 * Wraps FlagBits as a map key whose equals and hashCode delegate to it, so two ResultKeys match
 * exactly when their FlagBits are equal.
 */
package com.a.a.session;

public final class ResultKey {
    public final FlagBits key;

    // Runs once when the class is loaded.
    static {
        new GeneratorState(0).build();
        Integer.toString(0, 36);
    }

    public ResultKey(FlagBits flags) {
        this.key = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultKey)) {
            return false;
        }
        // A null key throws NullPointerException here.
        return this.key.equals(((ResultKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
