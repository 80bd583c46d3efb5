// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K0;

public class Z {
    public static <R> R a() { return null; }
    public static <R> R b(Object a0) { return null; }
    public static <R> R c(Object a0) { return null; }
    public static <R> R d() { return null; }
    public static <R> R e(Object a0) { return null; }
}
