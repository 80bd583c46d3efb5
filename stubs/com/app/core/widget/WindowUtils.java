package com.app.core.widget;

import android.app.Activity;
import android.graphics.Rect;

/** Stand-in for androidx.window's WindowMetricsCalculator (not on Maven Central): the activity window's current bounds. */
public class WindowUtils {
    public static Rect getCurrentWindowBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
