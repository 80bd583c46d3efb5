package com.app.lib.tasks;

/** Stand-in for a Crashlytics task callback (not on Maven Central): only the type the app names. */
public interface TaskCallback {
}
