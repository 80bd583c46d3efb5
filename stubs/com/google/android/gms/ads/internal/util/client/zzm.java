// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal.util.client;

public class zzm {
    public static <R> R zze(Object a0) { return null; }
    public static <R> R zzh(Object a0, Object a1) { return null; }
    public static <R> R zzi(Object a0) { return null; }
    public static <R> R zzj(Object a0) { return null; }
}
