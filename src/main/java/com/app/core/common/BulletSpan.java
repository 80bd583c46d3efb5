/*
 * Draws a filled circular bullet in a block's leading margin and reserves mGapWidth pixels of
 * indent for it. Every instance draws through one static Path, which the first constructor call
 * creates and which is reset before each draw.
 */
package com.app.core.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import com.app.core.style.BlockSpan;

public final class BulletSpan extends BlockSpan implements LeadingMarginSpan {
    public static Path sBulletPath;
    public final int mGapWidth;

    public final boolean mWantColor;

    public BulletSpan(int gapWidth, boolean wantColor) {
        super(7);
        mGapWidth = gapWidth;
        mWantColor = false;
        if (sBulletPath == null) {
            sBulletPath = new Path();
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return mWantColor ? 0 : mGapWidth;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Spanned spanned = (Spanned) text;
        // Only the line where the span begins gets a bullet, so wrapped lines keep the indent
        // without a mark.
        if (this.mWantColor || spanned.getSpanStart(this) != start) {
            return;
        }
        Paint.Style style = p.getStyle();
        p.setStyle(Paint.Style.FILL);
        // The radius is the resolved text size divided by nine and rounded, with a floor of 4; a
        // size of 45 gives 5, and a size of 27 gives 3, which is raised to 4.
        int bulletRadius = Math.max(Math.round(BlockSpan.resolveTextSize(spanned, start, end, p.getTextSize()) / 9.0f), 4);
        sBulletPath.reset();
        sBulletPath.addCircle(0.0f, 0.0f, (float) bulletRadius, Path.Direction.CW);
        canvas.save();
        // Centers the circle one radius from x in the text direction, halfway between the line's
        // top and bottom.
        canvas.translate((float) (dir * bulletRadius + x), ((float) (top + bottom)) / 2.0f);
        canvas.drawPath(sBulletPath, p);
        canvas.restore();
        // Puts back the style that was replaced with FILL, so the caller's paint is left as it
        // was.
        p.setStyle(style);
    }
}
