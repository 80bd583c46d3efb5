// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.crash;

public class TaskAwaiter {
    public static <R> R await(Object a0) throws java.util.concurrent.ExecutionException, InterruptedException, java.util.concurrent.TimeoutException { return null; }
}
