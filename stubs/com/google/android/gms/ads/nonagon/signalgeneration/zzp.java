// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzp {
    public static <R> R zzd(Object a0, Object a1, Object a2, Object a3) { return null; }
}
