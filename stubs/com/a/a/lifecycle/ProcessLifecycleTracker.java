// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.lifecycle;

public class ProcessLifecycleTracker {
    public boolean pauseSent;
    public androidx.lifecycle.a registry;
    public int resumedCount;
    public int startedCount;
    public boolean stopSent;
}
