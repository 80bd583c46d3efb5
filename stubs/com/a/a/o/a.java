// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.o;

public interface a {
    default <R> R a(Object a0, Object a1) { return null; }
    default <R> R c(Object a0, Object a1) { return null; }
    default <R> R d(Object a0, Object a1) { return null; }
    default <R> R i(Object a0) { return null; }
}
