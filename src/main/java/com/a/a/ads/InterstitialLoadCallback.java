/*
 * Receives interstitial load results for an activity. On success it stores the ad in the activity
 * and routes the ad's full-screen events to the activity's adLoader. On failure it logs by error
 * code and clears any held ad.
 */
package com.a.a.ads;

import com.app.sudoku.util.LogUtils;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onegravity.sudoku.util.ads.InterstitialActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialActivity activity;

    public InterstitialLoadCallback(InterstitialActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Codes 0 through 3 each make the same logging call, and other codes are not logged. The
        // held ad is cleared after the switch in every case.
        switch (error.getCode()) {
            case 0:
                LogUtils.truncateTag("sudoku");
                break;
            case 1:
                LogUtils.truncateTag("sudoku");
                break;
            case 2:
                LogUtils.truncateTag("sudoku");
                break;
            case 3:
                LogUtils.truncateTag("sudoku");
                break;
        }
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitialImpl = ad;
        InterstitialActivity activity = this.activity;
        activity.interstitialAd = interstitialImpl;
        // From here on, show and dismiss events of this ad go to the activity's adLoader.
        interstitialImpl.setFullScreenContentCallback(activity.adLoader);
    }
}
