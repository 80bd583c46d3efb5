package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Plain stand-in for the Mobile Ads InterstitialAd (not on Maven Central): never loaded, so never shown. */
public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
