// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads;

public class AdFormat {
    public static com.google.android.gms.ads.AdFormat BANNER;
    public String name() { return null; }
}
