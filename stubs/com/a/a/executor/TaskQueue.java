// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.executor;

public class TaskQueue {
    public <R> R enqueue(Object a0) { return null; }
}
