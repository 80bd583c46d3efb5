/*
 * Lists four display modes: separate, together, additional and disabled.
 */
package com.a.a.game;

public enum DisplayMode {
    SEPARATE,
    TOGETHER,
    ADDITIONAL,
    DISABLED;
}
