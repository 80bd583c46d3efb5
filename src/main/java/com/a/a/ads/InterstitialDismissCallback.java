/*
 * Handles dismissal of a full-screen interstitial ad. It releases the activity's held ad, notifies
 * the activity, and asks for the next ad unless the activity is destroyed.
 */
package com.a.a.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.onegravity.sudoku.util.ads.InterstitialActivity;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final InterstitialActivity activity;

    public InterstitialDismissCallback(InterstitialActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialActivity activity = this.activity;
        // The dismissed ad is cleared before onAdClosed runs, so the activity no longer holds it
        // by then.
        activity.interstitialAd = null;
        activity.onAdClosed();
        boolean destroyed = activity.destroyed;
        // A destroyed activity gets no new load request, which ends the reload cycle.
        if (!destroyed) {
            activity.loadAd();
        }
    }
}
