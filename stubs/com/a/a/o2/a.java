// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.o2;

public interface a {
    public Object a;
    public Object b;
    static <R> R a(Object a0) { return null; }
    default <R> R b() { return null; }
    default <R> R c() { return null; }
}
