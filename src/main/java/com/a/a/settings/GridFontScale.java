/*
 * Five grid font size steps, each a scale factor from 0.95 down to 0.45.
 */
package com.a.a.settings;

public enum  GridFontScale {
    VERY_LARGE(0.95f),
    LARGE(0.75f),
    REGULAR(0.65f),
    SMALL(0.55f),
    VERY_SMALL(0.45f);

    public final float scale;

    GridFontScale(float scale) {
        this.scale = scale;
    }
}
