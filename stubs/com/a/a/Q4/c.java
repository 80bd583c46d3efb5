// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.Q4;

public class c {
    public static Object a;
    public <R> R b(Object a0) { return null; }
    public <R> R e(Object a0) { return null; }
    public <R> R f(Object a0, Object a1) { return null; }
}
