// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.lifecycle;

public class LifecycleEvent {
    public static final androidx.lifecycle.Lifecycle.Event ON_PAUSE = androidx.lifecycle.Lifecycle.Event.ON_PAUSE, ON_STOP = androidx.lifecycle.Lifecycle.Event.ON_STOP;
}
