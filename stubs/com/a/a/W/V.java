// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.W;

public class V {
    public static Object a;
    public static <R> R a(Object a0) { return null; }
}
