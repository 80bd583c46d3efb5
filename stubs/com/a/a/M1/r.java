// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.M1;

public interface r {
    static <R> R a() { return null; }
    static <R> R b(Object a0) { return null; }
}
