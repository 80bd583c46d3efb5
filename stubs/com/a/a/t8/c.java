// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.t8;

public class c {
    public static c j;
    public static long h_2;
    public static long i;
    public c f;
    public long g;
}
