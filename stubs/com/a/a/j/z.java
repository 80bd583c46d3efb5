// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.j;

public class z {
    public Object E;
    public Object F;
    public Object G;
    public Object I;
    public static Object L;
    public Object v;
    public <R> R I() { return null; }
}
