// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.view;

public class InsetsSnapshot {
    public com.app.core.view.InsetsSnapshotImpl impl;
    public <R> R bottom() { return null; }
    public <R> R left() { return null; }
    public <R> R right() { return null; }
    public int top() { return 0; }
}
