// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.coordinatorlayout.widget;

public class c extends android.view.ViewGroup.LayoutParams {
    public Object a_2;
    public c(int width, int height) { super(width, height); }
}
