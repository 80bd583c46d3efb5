// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class XK {
    public int a;
    public int b;
    public boolean c_2;
}
