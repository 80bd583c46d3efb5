// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.activity;

public class DrawnReporter {
    public static <R> R report(Object a0) { return null; }
}
