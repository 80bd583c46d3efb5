// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.linked;

public class QueueNode {
    public Object value;
    public <R> R get() { return null; }
    public <R> R lazySet(Object a0) { return null; }
}
