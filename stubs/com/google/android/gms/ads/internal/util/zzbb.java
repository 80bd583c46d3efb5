// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal.util;

public class zzbb {
    public static <R> R zzb(Object a0) { return null; }
}
