// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal;

public class zzj {
    public static com.google.android.gms.ads.internal.zzj r;
}
