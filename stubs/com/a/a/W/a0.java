// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.W;

public class a0 {
    public <R> R a(Object a0) { return null; }
    public <R> R b() { return null; }
    public <R> R d(Object a0) { return null; }
}
