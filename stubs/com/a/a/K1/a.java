// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.K1;

public class a {
    public static Object e;
}
