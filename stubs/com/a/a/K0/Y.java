// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K0;

public class Y {
    public static Object a;
    public static Object b;
    public static Object c;
    public static Object d;
    public static Object e;
    public static <R> R a() { return null; }
}
