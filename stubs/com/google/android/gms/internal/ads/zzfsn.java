package com.google.android.gms.internal.ads;

/** Stand-in for a play-services ad request (not on Maven Central): only the constructor. */
public class zzfsn {
    public zzfsn(int version, String data) {
    }
}
