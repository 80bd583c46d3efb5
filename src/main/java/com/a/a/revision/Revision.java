/*
 * Wraps one int revision number, set once at construction.
 */
package com.a.a.revision;

public final class Revision {
    public final int revision;

    public Revision(int i) {
        this.revision = i;
    }
}
