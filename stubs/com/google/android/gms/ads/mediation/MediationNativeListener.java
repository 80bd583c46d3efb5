// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.mediation;

public class MediationNativeListener {
    public <R> R onAdClosed(Object a0) { return null; }
    public <R> R onAdFailedToLoad(Object a0, Object a1) { return null; }
}
