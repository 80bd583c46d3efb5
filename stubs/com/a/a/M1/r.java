// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.M1;

public class r {
    public static com.a.a.M1.r a() { return null; }
    public Object a(Object a0, Object a1, Object a2) { return null; }
    public static <R> R b(Object a0) { return null; }
    public com.a.a.M1.r c(Object a0) { return null; }
}
