/*
 * Fixed indent description: a nesting level and whether the list is ordered, both set once at
 * construction.
 */
package com.app.core.common;

public abstract class IndentSpec {
    public final int level;
    public final boolean ordered;

    public IndentSpec(int level, boolean ordered) {
        this.level = level;
        this.ordered = ordered;
    }
}
