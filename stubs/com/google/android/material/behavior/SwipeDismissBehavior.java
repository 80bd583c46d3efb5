// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public com.app.core.platform2.ActionWrapper b;
    public int e;
    public boolean s(Object a0) { return false; }
}
