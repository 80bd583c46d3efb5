/*
 * Five note font size steps with scale factors from 0.98 down to 0.5.
 */
package com.a.a.settings;

public enum  NoteFontScale {
    VERY_LARGE(0.98f),
    LARGE(0.90f),
    REGULAR(0.8f),
    SMALL(0.65f),
    VERY_SMALL(0.5f);

    public final float scale;

    NoteFontScale(float scale) {
        this.scale = scale;
    }
}
