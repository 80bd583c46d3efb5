// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal.client;

public class zzba {
    public <R> R a(Object a0) { return null; }
    public <R> R get(Object a0) { return null; }
    public static com.google.android.gms.ads.internal.client.zzba zzc() { return null; }
}
