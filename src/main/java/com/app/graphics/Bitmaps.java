package com.app.graphics;

import android.graphics.Bitmap;

/**
 * Makes the mutable ARGB bitmaps the swatches draw into; null when one cannot be made.
 */
public final class Bitmaps {
    public static Bitmap create(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            return null;
        }
    }
}
