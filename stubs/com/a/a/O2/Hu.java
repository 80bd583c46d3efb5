// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class Hu {
    public com.a.a.O2.Hu a;
    public <R> R c(Object a0) { return null; }
    public <R> R e1(Object a0) { return null; }
    public <R> R t() { return null; }
}
