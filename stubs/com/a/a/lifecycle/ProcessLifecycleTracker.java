// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.lifecycle;

public class ProcessLifecycleTracker {
    public Object pauseSent;
    public Object registry;
    public Object resumedCount;
    public Object startedCount;
    public Object stopSent;
}
