// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads;

public class AdError extends RuntimeException {
    public AdError(Object a0, Object a1, Object a2) {
    }
    public <R> R getCode() { return null; }
    public <R> R getDomain() { return null; }
    public <R> R zza() { return null; }
}
