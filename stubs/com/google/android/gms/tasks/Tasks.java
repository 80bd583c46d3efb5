package com.google.android.gms.tasks;

/** Stand-in for com.google.android.gms.tasks.Tasks (not on Maven Central): finished tasks. */
public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }
}
