// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public int clientJarVersion;
}
