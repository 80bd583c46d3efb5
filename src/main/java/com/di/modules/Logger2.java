/*
 * Wraps android.util.Log under the tag "sudoku": only logError, logException and the
 * three-argument error, which calls logException, write anything, and only when the tag is
 * loggable at level 6, which is Log.ERROR. The other methods null-check their arguments and
 * return.
 */
package com.di.modules;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class Logger2 {

    public static void logError(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        if (Log.isLoggable("sudoku", 6)) {
            Log.e("sudoku", str);
        }
    }

    public static void logException(String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter(th, "t");
        if (Log.isLoggable("sudoku", 6)) {
            Log.e("sudoku", str, th);
        }
    }

    public final void logDebug(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    public final void logInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    public final void logWarning(String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter(th, "t");
    }

    public final void info(String str) {
        logInfo(str);
    }

    // A warning without a throwable (logWarning requires one).
    public final void warn(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    // The tag-first forms the Kotlin sync classes call; the tag is always "sudoku".
    public final void info(String tag, String str) {
        // The tag argument is ignored; only the message is passed on.
        logInfo(str);
    }

    public final void warning(String tag, String str) {
        warn(str);
    }

    public final void error(String tag, String str, Throwable th) {
        // Delegates to logException, so a null throwable fails its null check instead of being
        // logged.
        logException(str, th);
    }
}
