// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.W;

public class H {
    public static <R> R c(Object a0) { return null; }
}
