// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.session;

public class AdLog {
    public static <R> R error(Object a0, Object a1) { return null; }
}
