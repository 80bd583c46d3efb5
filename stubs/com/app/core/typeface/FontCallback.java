// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.typeface;

import android.graphics.Typeface;

public interface FontCallback {
    default void onTypefaceLoaded(Typeface typeface) { }
}
