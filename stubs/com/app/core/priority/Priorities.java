// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.priority;

public class Priorities {
    public static <R> R fromValue(Object a0) { return null; }
}
