// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.mediation;

public class NativeAdMapper {
}
