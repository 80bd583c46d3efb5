// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.W;

public class V {
    public static java.util.WeakHashMap a;
    public static com.a.a.W.a0 a(Object a0) { return null; }
}
