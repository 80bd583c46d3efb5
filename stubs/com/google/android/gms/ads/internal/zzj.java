// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal;

public class zzj {
    public com.google.android.gms.ads.internal.zzj r;
    public <R> R d(Object a0, Object a1) { return null; }
    public <R> R g(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
}
