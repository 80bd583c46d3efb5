/*
 * Wraps another h callback so that a typeface arriving through R is first applied to a TextPaint
 * by TextAppearance.applyFontToPaint and then forwarded unchanged, while Q forwards its integer
 * code directly. TextAppearance.applyFont creates one around the caller's callback when it starts
 * an asynchronous fetch.
 */
package com.a.a.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.a.a.R2.h;

public final class PaintFontCallback extends h {
    public final TextAppearance textAppearance;
    public final Context context;
    public final h fontCallback;
    public final TextPaint textPaint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, h callback) {
        super(4);
        this.textAppearance = textAppearance;
        this.context = context;
        this.textPaint = textPaint;
        this.fontCallback = callback;
    }

    @Override
    public final void Q(int i) {
        this.fontCallback.Q(i);
    }

    @Override
    public final void R(Typeface typeface, boolean z) {
        this.textAppearance.applyFontToPaint(this.context, this.textPaint, typeface);
        this.fontCallback.R(typeface, z);
    }
}
