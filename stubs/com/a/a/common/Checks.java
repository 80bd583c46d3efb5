// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.common;

public class Checks {
    public static <R> R require(Object a0, Object a1) { return null; }
}
