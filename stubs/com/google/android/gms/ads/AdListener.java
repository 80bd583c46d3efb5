package com.google.android.gms.ads;

/** Plain stand-in for the Mobile Ads AdListener (not on Maven Central): only the callback the app overrides. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
