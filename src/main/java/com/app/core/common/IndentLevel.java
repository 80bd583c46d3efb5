/*
 * Concrete IndentSpec that adds nothing beyond the level and the ordered flag.
 */
package com.app.core.common;

public final class IndentLevel extends IndentSpec {

    public IndentLevel(int level, boolean ordered) {
        super(level, ordered);
    }
}
