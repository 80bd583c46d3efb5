// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class SignalCollector {
    public com.a.a.I4.ListenableFuture future;
    public Object request;
    public Object scheduler;
    public boolean started;
    public <R> R start() { return null; }
}
