package com.app.core.util;

/**
 * Size helper of the start screen: a pixel size rounded to whole pixels.
 */
public final class StatisticsCache {
    public static int toPixels(float pixels) {
        return Math.round(pixels);
    }
}
