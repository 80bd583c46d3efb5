// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.widget;

import android.view.View;
import com.app.core.view.InsetsSnapshot;

public interface Factory {
    default <R> R onApplyInsets(Object a0, Object a1, Object a2) { return null; }
    default InsetsSnapshot applyNavRailInsets(View view, InsetsSnapshot insets, PaddingState paddingState) { return null; }
}
