// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K0;

public class Y {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public <R> R a() { return null; }
}
