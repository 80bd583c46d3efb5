// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.taskutil;

public class TaskUtils {
    public static <R> R failed(Object a0) { return null; }
}
