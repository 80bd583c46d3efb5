// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.tasks;

public class TaskResult {
    public <R> R getException() { return null; }
    public boolean isSuccessful() { return false; }
    public <R> R thenOnSuccess(Object a0, Object a1) { return null; }
}
