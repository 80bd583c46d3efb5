// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

public class InsetsSnapshotImpl {
    public <R> R consumed() { return null; }
    public <R> R insetsOf(Object a0) { return null; }
    public <R> R isConsumed() { return null; }
    public <R> R systemInsets() { return null; }
}
