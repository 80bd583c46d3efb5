// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.typeface;

public class TypefaceFactory {
    public static <R> R create(Object a0, Object a1, Object a2) { return null; }
}
