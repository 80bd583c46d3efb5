package com.app.core.executor;

/** Plain stand-in for a serial executor of the Firebase runtime (not on Maven Central) under the app's name. */
public class QueuedExecutor {
    public void scheduleNext() {
    }
}
