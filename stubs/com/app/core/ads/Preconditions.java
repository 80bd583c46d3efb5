// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class Preconditions {
    public static <R> R withTimeout(Object a0, Object a1, Object a2, Object a3) { return null; }
}
