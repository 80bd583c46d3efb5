/*
 * Passes the flag straight to the window's setDecorFitsSystemWindows.
 */
package com.app.core.view;

import android.view.Window;

public abstract class WindowFitsHelper {

    public static void setDecorFits(Window window, boolean z) {
        window.setDecorFitsSystemWindows(z);
    }
}
