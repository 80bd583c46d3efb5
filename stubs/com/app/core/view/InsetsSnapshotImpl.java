// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

public class InsetsSnapshotImpl {
    public <R> R consumed() { return null; }
    public android.graphics.Insets insetsOf(Object a0) { return null; }
    public boolean isConsumed() { return false; }
    public <R> R systemInsets() { return null; }
}
