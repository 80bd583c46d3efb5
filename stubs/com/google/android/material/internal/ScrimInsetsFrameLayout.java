// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.internal;

public class ScrimInsetsFrameLayout {
    public Object k;
    public android.graphics.Rect l_2;
    public <R> R a(Object a0) { return null; }
    public <R> R postInvalidateOnAnimation() { return null; }
    public <R> R setWillNotDraw(Object a0) { return null; }
}
