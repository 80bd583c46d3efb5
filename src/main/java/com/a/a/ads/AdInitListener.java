/*
 * Hands the Mobile Ads SDK "initialization complete" signal to one of two targets, chosen by kind.
 * A banner manager is flagged and told to load. Otherwise an interstitial activity loads its own
 * ad when its config allows, then attaches its banner manager to itself.
 */
package com.a.a.ads;

import kotlin.jvm.internal.Intrinsics;
import com.di.modules.AppInfo;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onegravity.sudoku.util.ads.BannerAdsImpl;
import com.onegravity.sudoku.util.ads.InterstitialActivity;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final int kind;
    public final Object target;

    public AdInitListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // When kind is 0, target is cast to BannerAdsImpl. Any other value casts it to
        // InterstitialActivity, so a target that does not match its kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                BannerAdsImpl manager = (BannerAdsImpl) target;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                manager.loadPending.set(true);
                manager.loadAd();
                return;
            default:
                InterstitialActivity activity = (InterstitialActivity) target;
                AppInfo config = activity.adConfig;
                boolean loadAd = config.showInterstitials();
                if (loadAd) {
                    activity.loadAd();
                }
                // showInterstitials is read a second time here, and the result is passed on to the
                // banner manager.
                boolean set = config.showInterstitials();
                ((BannerAdsImpl) activity.adsManager).attachToActivity(activity, set);
        }
    }
}
