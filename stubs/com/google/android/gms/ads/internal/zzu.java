// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal;

public class zzu {
    public <R> R h(Object a0, Object a1) { return null; }
    public static com.google.android.gms.ads.internal.zzu zzo() { return null; }
}
