// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.profile;

import android.view.ViewGroup;
import java.io.Serializable;

public interface InstallResultListener {
    default int getEndInset() { return 0; }
    default int getHeight() { return 0; }
    default ViewGroup.LayoutParams getLayoutParams() { return null; }
    default int getStartInset() { return 0; }
    default int getWidth() { return 0; }
    default void onDiagnosticCompressed() { }
    default void onInstallResult(int code, Serializable data) { }
}
