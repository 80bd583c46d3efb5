// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.io;

public class IoUtils {
    public static <R> R closeQuietly(Object a0, Object a1) { return null; }
    public static String readFully(Object a0) { return null; }
}
