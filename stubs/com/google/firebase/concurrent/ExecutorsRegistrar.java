// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.firebase.concurrent;

public class ExecutorsRegistrar {
    public static Object a_2;
    public static Object b_2;
    public static Object c;
}
