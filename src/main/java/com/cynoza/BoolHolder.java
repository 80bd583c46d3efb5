package com.cynoza;

/**
 * Immutable holder for one boolean flag, fixed by the constructor.
 */
public final class BoolHolder {
    public final boolean enabled;

    public BoolHolder(boolean z) {
        this.enabled = z;
    }
}
