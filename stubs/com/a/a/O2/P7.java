// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.O2;

public class P7 {
    public static com.a.a.O2.K7 S1;
    public static com.a.a.O2.K7 z0;
}
