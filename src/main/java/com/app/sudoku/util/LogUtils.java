/*
 * Logging helpers that shorten tags before writing error entries to the Android log.
 */
package com.app.sudoku.util;

import android.util.Log;

import java.util.Hashtable;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class LogUtils {

    static {
        new Hashtable<>();
        new ConcurrentLinkedQueue<>();
    }

    /**
     * Shortens a tag to at most 23 characters.
     */
    public static String truncateTag(String tag) {
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void logError(String tag, String msg, Throwable t) {
        tag = truncateTag(tag);

        // Truncating first matters because isLoggable throws IllegalArgumentException for tags
        // over 23 characters on older Android versions.
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, t);
        }
    }

    /**
     * tag and error are plain aliases of truncateTag and logError.
     */
    public static String tag(String tag) {
        return truncateTag(tag);
    }

    public static void error(String tag, String msg, Throwable t) {
        logError(tag, msg, t);
    }

}
