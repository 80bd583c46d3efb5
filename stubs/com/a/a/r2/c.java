// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.r2;

public class c {
    public static com.a.a.r2.c d;
}
