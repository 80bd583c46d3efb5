// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K2;

public class c {
    public int a;
    public int b;
    public int c;
}
