// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.gms.cloudmessaging;

public class zzd {
    public zzd(Object a0) {
    }
}
