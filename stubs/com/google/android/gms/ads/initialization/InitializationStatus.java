package com.google.android.gms.ads.initialization;

/** Plain stand-in for the Mobile Ads InitializationStatus (not on Maven Central): no adapter states. */
public class InitializationStatus {
}
