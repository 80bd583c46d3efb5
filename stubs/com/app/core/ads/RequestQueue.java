// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class RequestQueue {
    public Object currentRequest;
    public Object queue;
    public int state;
    public <R> R processNext() { return null; }
}
