// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K0;

public class Z {
    public <R> R a() { return null; }
    public <R> R b(Object a0) { return null; }
    public <R> R c(Object a0) { return null; }
    public <R> R d() { return null; }
    public <R> R e(Object a0) { return null; }
}
