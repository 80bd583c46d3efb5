/*
 * Font family choices mapped to Android's built-in typefaces; SANS_SERIF, and any constant not
 * listed, takes the default branch.
 */
package com.a.a.settings;

import android.graphics.Typeface;

public enum  FontFamily2 {
    SANS_SERIF,
    MONOSPACE,
    SERIF;

    public final Typeface getTypeface() {
        switch (this) {
            case MONOSPACE:
                return android.graphics.Typeface.MONOSPACE;
            case SERIF:
                return android.graphics.Typeface.SERIF;
            default:
                return android.graphics.Typeface.SANS_SERIF;
        }
    }
}
