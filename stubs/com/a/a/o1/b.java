// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.o1;

public class b {
    public b(Object a0, Object a1) {
    }
    public <R> R e(Object a0) { return null; }
}
