// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.continuation;

public class ResumableTask {
    public <R> R cancel(Object a0) { return null; }
    public <R> R resumeWith(Object a0) { return null; }
}
