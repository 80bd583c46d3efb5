/*
 * Abstract holder for a single long fragment id set at construction.
 */
package com.app.dialogs;

public abstract class FragmentId {
    public final long fragmentId;

    public FragmentId(long fragmentId) {
        this.fragmentId = fragmentId;
    }
}
