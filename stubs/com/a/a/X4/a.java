// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.X4;

public class a {
    public String b;
    public int c;
}
