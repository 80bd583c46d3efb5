// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.errors;

public class Failures {
    public static <R> R fail(Object a0) { return null; }
}
