package com;

/** Plain stand-in for the ads hook left where the interstitial load was (Mobile Ads is not on Maven Central): loads nothing. */
public final class AdHook {
    public static void onInterstitialLoad() {
    }
}
