package com.cynoza;

/**
 * Immutable holder for one boolean flag, fixed by the constructor.
 */
public final class BoolState {
    public final boolean enabled;

    public BoolState(boolean z) {
        this.enabled = z;
    }
}
