// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.session;

public class ContentInfoHelper {
    public static <R> R create(Object a0, Object a1) { return null; }
    public static <R> R setExtras(Object a0, Object a1) { return null; }
    public static <R> R setFlags(Object a0, Object a1) { return null; }
    public static <R> R setLinkUri(Object a0, Object a1) { return null; }
}
