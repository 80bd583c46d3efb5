// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.Z2;

public class D {
    public Object l;
    public <R> R a() { return null; }
    public <R> R c() { return null; }
}
