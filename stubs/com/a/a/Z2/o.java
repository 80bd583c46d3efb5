// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.Z2;

public class o {
    public static <R> R f(Object a0, Object a1, Object a2) { return null; }
}
