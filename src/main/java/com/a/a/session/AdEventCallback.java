/*
 * Android IInterface callback reporting ad load success or failure, then later open, close, click
 * and impression events.
 */
package com.a.a.session;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventCallback extends IInterface {
    void onAdLoaded(LoadedAd ad);

    void onAdFailedToLoad(zze error);

    void onAdFailed(int i);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();
}
