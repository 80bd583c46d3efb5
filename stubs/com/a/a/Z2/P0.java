// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.Z2;

public class P0 {
    public static <R> R o(Object a0, Object a1) { return null; }
    public static <R> R p(Object a0, Object a1) { return null; }
    public static <R> R q(Object a0, Object a1) { return null; }
    public static <R> R r() { return null; }
    public Object b() { return null; }
}
