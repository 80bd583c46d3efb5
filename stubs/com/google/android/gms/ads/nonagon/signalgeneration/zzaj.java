// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzaj {
    public java.util.concurrent.atomic.AtomicBoolean L;
    public java.util.concurrent.atomic.AtomicInteger M;
    public com.a.a.session.SignalEventSink u;
    public <R> R w1() { return null; }
}
