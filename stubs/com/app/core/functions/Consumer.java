// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.functions;

import android.view.ViewGroup;

public interface Consumer {
    default int getCollapsedPaddingEnd() { return 0; }
    default int getCollapsedPaddingStart() { return 0; }
    default int getHeight() { return 0; }
    default ViewGroup.LayoutParams getLayoutParams() { return null; }
    default int getWidth() { return 0; }
}
