// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.M1;

public interface r {
    static com.a.a.M1.r a() { return null; }
    default Object a(Object a0, Object a1, Object a2) { return null; }
    static <R> R b(Object a0) { return null; }
    default com.a.a.M1.r c(Object a0) { return null; }
}
