// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class s0 {
    public Object k;
    public Object l;
    public <R> R h(Object a0) { return null; }
}
