// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.j;

public class z {
    public Object E;
    public android.view.View F;
    public Object G;
    public Runnable H;
    public com.a.a.W.a0 I;
    public android.view.ViewGroup L;
    public android.view.Window v;
    public <R> R I() { return null; }
}
