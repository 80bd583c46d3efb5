// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class hb {
    public String a;
    public int b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
}
