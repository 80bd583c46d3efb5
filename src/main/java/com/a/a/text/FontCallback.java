/*
 * Single-method interface; FontRetrievalCallback passes each typeface it forwards to
 * onTypefaceLoaded.
 */
package com.a.a.text;

import android.graphics.Typeface;

public interface FontCallback {
    // SAM interface
    void onTypefaceLoaded(Typeface typeface);
}
