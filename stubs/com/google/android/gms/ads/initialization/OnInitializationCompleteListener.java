package com.google.android.gms.ads.initialization;

/** Plain stand-in for the Mobile Ads OnInitializationCompleteListener (not on Maven Central). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
