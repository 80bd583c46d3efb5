// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class MediationListener {
    public <R> R onNativeAdLoaded(Object a0) { return null; }
    public <R> R reportFailure(Object a0) { return null; }
    public <R> R zzf(Object a0) { return null; }
}
