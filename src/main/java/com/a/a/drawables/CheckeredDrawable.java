/*
 * Draws a two-color checkerboard scaled to its bounds. Each bounds change computes column and row
 * counts from squareSize, then paints the grid once into cachedBitmap with lightPaint and
 * darkPaint. draw only copies that bitmap into the current bounds, so nothing appears until a
 * bounds change with positive width and height has produced a bitmap. Alpha and color filters are
 * ignored.
 */
package com.a.a.drawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.a.a.services.ServiceLocator;

public final class CheckeredDrawable extends Drawable {

    public final Paint bitmapPaint = new Paint();

    public final Paint lightPaint = new Paint();

    public final Paint darkPaint = new Paint();

    public final int squareSize;

    public Bitmap cachedBitmap;

    public int columnCount;

    public int rowCount;

    public CheckeredDrawable(Context context) {
        // Truncated to int, e.g. a getDensity result of 2.0 gives 10-pixel squares; it must be
        // positive, since onBoundsChange divides by it.
        this.squareSize = (int) (5 * ServiceLocator.getDensity(context));
        this.lightPaint.setColor(-1);
        this.darkPaint.setColor(-3421237);
    }

    @Override
    // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), bitmapPaint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int height = rect.height();
        // Rounds up so a partial square at the edge still counts, e.g. width 103 with squareSize
        // 10 gives 11 columns.
        this.columnCount = (int) Math.ceil((double) rect.width() / squareSize);
        this.rowCount = (int) Math.ceil(height / squareSize);
        // With zero width or height, the previous cachedBitmap is kept as it is.
        if (getBounds().width() > 0 && getBounds().height() > 0) {
            Bitmap a = ServiceLocator.createBitmap(getBounds().width(), getBounds().height());
            this.cachedBitmap = a;
            if (a != null) {
                Canvas canvas = new Canvas(this.cachedBitmap);
                Rect rect2 = new Rect();
                boolean z = true;
                // Both loops run to their counts inclusive, one square past them, and the canvas
                // clips anything beyond the bitmap. z flips per row so each row starts with the
                // opposite paint, and z2 flips per square.
                for (int i = 0; i <= this.rowCount; i++) {
                    boolean z2 = z;
                    for (int i2 = 0; i2 <= this.columnCount; i2++) {
                        rect2.top = this.squareSize * i;
                        rect2.left = this.squareSize * i2;
                        rect2.bottom = rect2.top + this.squareSize;
                        rect2.right = rect2.left + this.squareSize;
                        canvas.drawRect(rect2, z2 ? this.lightPaint : this.darkPaint);
                        z2 = !z2;
                    }
                    z = !z;
                }
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

}
