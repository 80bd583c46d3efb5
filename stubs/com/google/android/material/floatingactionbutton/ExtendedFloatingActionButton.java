// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.floatingactionbutton;

public class ExtendedFloatingActionButton extends android.view.View {
    public static int K;
    public static int L;
    public int u;
    public static int j() { return 0; }
    public ExtendedFloatingActionButton(android.content.Context context) { super(context); }
}
