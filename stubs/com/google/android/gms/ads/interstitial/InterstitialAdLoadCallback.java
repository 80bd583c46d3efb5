package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Plain stand-in for the Mobile Ads InterstitialAdLoadCallback (not on Maven Central): the callbacks the app overrides. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
