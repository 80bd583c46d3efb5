package com.google.android.gms.ads;

/** Plain stand-in for the Mobile Ads LoadAdError (not on Maven Central): the error code. */
public class LoadAdError {
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
