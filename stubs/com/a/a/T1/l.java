// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.T1;

public class l {
    public static Object n;
}
