// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class Mw {
    public <R> R e(Object a0, Object a1, Object a2) { return null; }
    public <R> R j(Object a0) { return null; }
    public int n() { return 0; }
    public int v() { return 0; }
}
