package com.app.lib.tasks;

/** Stand-in for Crashlytics' data-collection task source (not on Maven Central): starting it does nothing. */
public final class TaskRunner {
    public void start(Object result) {
    }
}
