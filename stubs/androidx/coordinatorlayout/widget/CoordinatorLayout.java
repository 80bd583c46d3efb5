// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.coordinatorlayout.widget;

public class CoordinatorLayout {
    public Object x;
    public Object y;
    public <R> R getBackground() { return null; }
    public <R> R getChildAt(Object a0) { return null; }
    public <R> R getChildCount() { return null; }
    public <R> R requestLayout() { return null; }
    public <R> R setWillNotDraw(Object a0) { return null; }
}
