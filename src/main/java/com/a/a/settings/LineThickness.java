/*
 * Five line weights, each pairing a stroke width with a dash gap, from 4.0 and 2.5 down to 1.25
 * and 0.5.
 */
package com.a.a.settings;

public enum  LineThickness {
    VERY_THICK(4.0f, 2.5f),
    THICK(3.0f, 1.5f),
    REGULAR(2.5f, 1.0f),
    THIN(1.75f, 0.75f),
    VERY_THIN(1.25f, 0.5f);

    public final float strokeWidth;
    public final float dashGap;


    LineThickness(float strokeWidth, float dashGap) {
        this.strokeWidth = strokeWidth;
        this.dashGap = dashGap;
    }
}
