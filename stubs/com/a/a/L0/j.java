// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.L0;

public class j {
    public static <R> R a(Object a0, Object a1) { return null; }
    public <R> R i(Object a0, Object a1) { return null; }
    public <R> R j() { return null; }
}
