/*
 * Forwards font-load results to an h callback while updating a TextAppearance. j marks the
 * appearance resolved and passes the code to Q. k restyles the received typeface with textStyle,
 * stores it as resolved, and passes it to R with false.
 */
package com.a.a.text;

import android.graphics.Typeface;

import com.a.a.R2.h;

public final class FontLoadAdapter extends com.a.a.N.a {
    public final TextAppearance textAppearance;
    public final h callback;

    public FontLoadAdapter(TextAppearance textAppearance, h callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void j(int i) {
        this.textAppearance.fontResolved = true;
        this.callback.Q(i);
    }

    @Override
    public final void k(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        Typeface finalTypeface = textAppearance.typeface;
        this.callback.R(finalTypeface, false);
    }
}
