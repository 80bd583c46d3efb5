// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.floatingactionbutton;

public class ExtendedFloatingActionButton extends android.view.View {
    public int K;
    public int L;
    public int u;
    public int j() { return 0; }
    public ExtendedFloatingActionButton(android.content.Context context) { super(context); }
}
