// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.viewpager2.widget;

public class ViewPager2 extends android.view.View {
    public boolean B;
    public int n;
    public <R> R c(Object a0, Object a1) { return null; }
    public ViewPager2(android.content.Context context) { super(context); }
}
