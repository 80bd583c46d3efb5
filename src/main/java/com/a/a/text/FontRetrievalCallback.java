/*
 * Adapts h results to a FontCallback: Q hands over the typeface given at construction and R hands
 * over the received one. Neither passes anything on once cancelled is true.
 */
package com.a.a.text;

import android.graphics.Typeface;

import com.a.a.R2.h;

public final class FontRetrievalCallback extends h {
    // once set, results are no longer passed on
    public boolean cancelled;
    public final FontCallback callback;
    public final Typeface typeface;

    public FontRetrievalCallback(FontCallback callback, Typeface typeface) {
        super(4);
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void Q(int i) {
        if (!cancelled) {
            this.callback.onTypefaceLoaded(this.typeface);
        }
    }

    @Override
    public final void R(Typeface typeface, boolean z) {
        if (!cancelled) {
            this.callback.onTypefaceLoaded(typeface);
        }
    }
}
