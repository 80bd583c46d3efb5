// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.session;

public class AppendHelper {
    public static <R> R initialHash(Object a0, Object a1) { return null; }
    public static <R> R joinWords(Object a0, Object a1, Object a2) { return null; }
    public static <R> R offerCandidate(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
    public static <R> R powerMod(Object a0, Object a1) { return null; }
}
