// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

import android.view.View;

public interface SettingsTransform {
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) { return null; }
    default InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) { return null; }
}
