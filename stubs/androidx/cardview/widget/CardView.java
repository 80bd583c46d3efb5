// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.cardview.widget;

public class CardView {
    public android.graphics.Rect m_2;
    public android.graphics.Rect n;
    public static <R> R a(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
}
