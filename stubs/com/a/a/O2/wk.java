// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class wk {
    public <R> R a(Object a0, Object a1) { return null; }
}
