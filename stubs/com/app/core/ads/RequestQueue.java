// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class RequestQueue {
    public static Object currentRequest;
    public Object queue;
    public static int state;
    public static <R> R processNext() { return null; }
}
