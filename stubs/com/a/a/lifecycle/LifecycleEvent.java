// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.lifecycle;

public class LifecycleEvent {
    public static Object ON_PAUSE;
    public static Object ON_STOP;
}
