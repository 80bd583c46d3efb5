// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.backoff;

public class BackoffPolicy {
    public Object unit;
    public <R> R delayFor(Object a0) { return null; }
}
