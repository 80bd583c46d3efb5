// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class v0 {
    public v0(Object a0, Object a1) {
    }
    public Object b;
    public <R> R f(Object a0) { return null; }
    public <R> R q(Object a0) { return null; }
    public <R> R s(Object a0) { return null; }
}
