// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static <R> R zza(Object a0) { return null; }
    public static <R> R zzb(Object a0, Object a1) { return null; }
}
