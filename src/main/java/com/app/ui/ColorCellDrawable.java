/*
 * Drawable that renders a colour-selection button as a cached bitmap tile, rebuilt by render
 * whenever the bounds change and scaled into the bounds by draw. When digit is outside 1 to 9, the
 * tile is an opaque swatch in the selected colour, with its bottom third in the paired colour and
 * a two-pixel border. For digits 1 to 9, the tile is transparent apart from a bordered half-size
 * square in the selected colour, placed on a 3x3 grid by the digit. Colours come from user
 * preferences through colorFor, and the tile's size is capped by a dimension resource.
 */
package com.app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.a.a.game.ColorSelection;
import com.app.graphics.Bitmaps;
import com.app.resources.DimenIds;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudoku.CellColor;

public final class ColorCellDrawable extends Drawable {

    /**
     * Values 1 to 9 select the small-square form and its grid cell; any other value selects the
     * two-colour swatch.
     */
    public final int digit;
    /**
     * Read on each render to pick the primary and paired colours, so a new selection shows only
     * after render runs again.
     */
    public ColorSelection selection;
    public final Paint paint;
    /**
     * Bitmap produced by the latest render; while it is null, draw paints nothing.
     */
    public Bitmap tile;
    public final int borderColor;
    /**
     * Dimension resource rounded to whole pixels. It is reported as the intrinsic and minimum
     * width and height, and it is also the fallback tile size.
     */
    public final int size;

    public ColorCellDrawable(final ColorSelection selection,
                             final Context context,
                             final int digit) {
        this.selection = selection;
        this.digit = digit;
        this.paint = new Paint();
        this.borderColor = Color.DKGRAY;

        final Resources res = context.getResources();
        final float size = res.getDimension(DimenIds.button_color_size);
        this.size = Math.round(size);
    }

    /**
     * Paints a two-pixel frame in borderColor along every edge of dst. It returns without painting
     * while this.tile is null, even when dst is a different bitmap.
     */
    public void drawBorder(final Bitmap dst) {
        if (this.tile == null) {
            return;
        }
        final int w = dst.getWidth();
        final int h = dst.getHeight();
        for(int x = 0; x < w; x++) {
            dst.setPixel(x, 0, this.borderColor);
            dst.setPixel(x, 1, this.borderColor);
            dst.setPixel(x, h - 2, this.borderColor);
            dst.setPixel(x, h - 1, this.borderColor);
        }
        for(int y = 0; y < h; y++) {
            dst.setPixel(0, y, this.borderColor);
            dst.setPixel(1, y, this.borderColor);
            dst.setPixel(w - 2, y, this.borderColor);
            dst.setPixel(w - 1, y, this.borderColor);
        }
    }

    /**
     * Ordinals 1 to 5 map to user-chosen colours in preferences, so a colour with ordinal 3 reads
     * CELL_COLOR_3. Null, ordinal 0 and any ordinal above 5 give white.
     */
    public static int colorFor(final CellColor color) {
        if (color == null) {
            return Color.WHITE;
        }
        switch (color.ordinal()) {
            case 1:
                return Prefs.getInt(PrefKey.CELL_COLOR_1);
            case 2:
                return Prefs.getInt(PrefKey.CELL_COLOR_2);
            case 3:
                return Prefs.getInt(PrefKey.CELL_COLOR_3);
            case 4:
                return Prefs.getInt(PrefKey.CELL_COLOR_4);
            case 5:
                return Prefs.getInt(PrefKey.CELL_COLOR_5);
            default:
                return Color.WHITE;
        }
    }

    public void render(Rect dst) {
        int dstWidth = dst.width();
        int dstHeight = dst.height();
        // Bounds larger than size, or under 2 px in either direction, fall back to a size-by-size
        // tile at the origin, which draw then scales into the real bounds. For example, with size
        // 48, bounds of 100x100 give a 48x48 tile, while bounds of 30x30 are kept.
        if (dstWidth > this.size || dstHeight > this.size || dstWidth < 2 || dstHeight < 2) {
            dst = new Rect(0, 0, this.size, this.size);
            dstWidth = dst.width();
            dstHeight = dst.height();
        }
        final CellColor first = this.selection.getSelectedColor();
        // The other colour of the pair goes with the selected one.
        final CellColor second = this.selection.selectedColor == 1
                ? this.selection.secondColor
                : this.selection.firstColor;
        final int color1 = colorFor(first);
        final int color2 = colorFor(second);
        // A new bitmap replaces the old tile on each call; if creation yields null, render stops
        // and draw paints nothing.
        this.tile = Bitmaps.create(
                dstWidth, dstHeight);
        final Bitmap tile = this.tile;
        if (tile == null) {
            return;
        }
        final Canvas canvas = new Canvas(tile);
        final Paint paint = this.paint;
        final int digit = this.digit;
        if(digit < 1 || digit > 9) {
            // primary color on top, secondary color on the bottom third
            tile.eraseColor(color1);
            // The division happens before the multiply. A height of 50 gives 50/3*2 = 32, so the
            // paired colour fills the last 18 rows.
            final int top = dst.height() / 3 * 2;
            final Bitmap sub = Bitmaps.create(
                    dst.width(), dst.height() - top);
            if (sub == null) {
                return;
            }
            sub.eraseColor(color2);
            canvas.drawBitmap(sub, null, new Rect(0, top, sub.getWidth(), sub.getHeight() + top), paint);
            // The border is painted last so that it overlays both colour bands.
            drawBorder(this.tile);
        } else {
            // small tile placed on a 3x3 grid according to the digit
            final int j = digit - 1;
            // Erasing to fully transparent leaves only the small square visible, which is why
            // getOpacity reports TRANSLUCENT for this form.
            tile.eraseColor(0);
            final int digitW = dst.width() / 2;
            final int digitH = dst.height() / 2;
            final float halfW = digitW / 2f;
            final float halfH = digitH / 2f;
            // Square centres fall at 0, half and the full width for columns 0, 1 and 2, and
            // likewise for rows; the clamps below pull edge squares back inside. With a 60 px tile
            // and 30 px squares, digits 1, 2 and 3 land at x 0, 15 and 30, and digit 5 covers 15
            // to 45 on both axes.
            final float centerX = dst.width() / 2f * (j % 3);
            final float centerY = dst.height() / 2f * (j / 3);
            final RectF rect = new RectF(
                    centerX - halfW,
                    centerY - halfH,
                    centerX + halfW,
                    centerY + halfH);
            // First shifts squares that start left of or above the tile back to 0. The next step
            // moves squares that run past the right or bottom edge back inside.
            rect.offsetTo(rect.left < 0f ? 0f : rect.left, rect.top < 0f ? 0f : rect.top);
            final float deltaX2 = (rect.right > dst.width()) ? (dst.width() - rect.width()) : rect.left;
            rect.offsetTo(deltaX2, rect.bottom > dst.height() ? (dst.height() - rect.height()) : rect.top);
            final Bitmap subDigit = Bitmaps.create(
                    digitW, digitH);
            if (subDigit == null) {
                return;
            }
            subDigit.eraseColor(color1);
            // Each small square gets its own border before it is scaled into rect.
            drawBorder(subDigit);
            canvas.drawBitmap(subDigit, null, rect, paint);
        }
    }

    @Override
    public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // Render runs here on each bounds change, so new preference colours or a new selection
        // appear after the next bounds change or an explicit render call.
        render(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public int getMinimumWidth() {
        return this.size;
    }

    @Override
    public int getMinimumHeight() {
        return this.size;
    }

    @Override
    public void setAlpha(final int alpha) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return (this.digit < 1 || this.digit > 9) ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(final Canvas canvas) {
        final Bitmap tile = this.tile;
        if (tile == null) {
            return;
        }
        // A null source rectangle draws the whole tile, scaled to the current bounds.
        canvas.drawBitmap(tile, null, getBounds(), this.paint);
    }

}
