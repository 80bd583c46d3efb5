// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.L0;

public class h {
    public <R> R b() { return null; }
    public <R> R c() { return null; }
    public <R> R f() { return null; }
    public <R> R g(Object a0) { return null; }
    public <R> R h() { return null; }
}
