// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.Q4;

public class c {
    public static com.a.a.Q4.c a;
    public boolean b(Object a0) { return false; }
    public <R> R e(Object a0) { return null; }
    public <R> R f(Object a0, Object a1) { return null; }
}
