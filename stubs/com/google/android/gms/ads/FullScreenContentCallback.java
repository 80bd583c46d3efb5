package com.google.android.gms.ads;

/** Plain stand-in for the Mobile Ads FullScreenContentCallback (not on Maven Central): only the callback the app overrides. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
