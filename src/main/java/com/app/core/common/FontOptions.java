/*
 * Adds nothing to IndentSpec; it only forwards both constructor arguments.
 */
package com.app.core.common;

public final class FontOptions extends IndentSpec {
    public FontOptions(int shape, boolean adapt) {
        super(shape, adapt);
    }
}
