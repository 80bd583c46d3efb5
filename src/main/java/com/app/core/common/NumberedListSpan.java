/*
 * Draws "N." in the leading margin of a numbered list item's first line, sizing the margin from
 * the label width measured at the last draw. Hidden spans take no margin and draw nothing.
 */
package com.app.core.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import com.a.a.R2.h;

public final class NumberedListSpan
        extends h
        implements LeadingMarginSpan {
    /**
     * Label width from the latest draw; zero before the first draw, so the margin starts at max(2,
     * minMargin).
     */
    public float measuredWidth;
    public final int minMargin;
    public final int number;
    public final boolean hidden;


    @Override
    public int getLeadingMargin(boolean z) {
        // Adds 2 pixels to the label width and rounds; e.g. width 17.6 gives 20, raised to
        // minMargin 24 if that is larger.
        return this.hidden ? 0 : Math.max(Math.round(this.measuredWidth + (float)2), this.minMargin);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean bl, Layout layout) {
        Spanned spanned = (Spanned)charSequence;
        // Draws only on the line where the span starts, so wrapped lines get the margin but no
        // number.
        if (this.hidden || spanned.getSpanStart(this) != i6) return;
        // Style and text size are saved and restored because the paint is shared with the text
        // drawing.
        Paint.Style style = paint.getStyle();
        float textSize = paint.getTextSize();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(h.D(spanned, i6, i7, textSize));
        this.measuredWidth = paint.measureText(this.number + ".");
        // Draws at the margin's x position on the line's baseline.
        canvas.drawText(this.number + ".", (float)i, (float)i4, paint);
        paint.setStyle(style);
        paint.setTextSize(textSize);
    }

    public NumberedListSpan(int number, int minMargin, boolean hidden) {
        super(7);
        this.number = number;
        this.minMargin = minMargin;
        this.hidden=hidden;
    }
}
