package com.onegravity.sudoku.util.ads;

import android.app.Activity;
import android.view.View;

import com.a.a.ads.AdInitListener;
import com.a.a.ads.AdsMarker;
import com.a.a.ads.BannerAdListener;
import com.app.resources.ViewId;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Banner ads of the screens: the screen's ad view (ViewId.theAdView) gets a banner once the ads SDK
 * is initialized. The view stays hidden until an ad has loaded; an ad-free user gets none.
 */
public final class BannerAdsImpl implements AdsMarker {
    public final Logger2 logger;
    public final AppInfo appInfo;
    public final AtomicBoolean loadPending = new AtomicBoolean();
    private AdView adView;

    public BannerAdsImpl(Logger2 logger, AppInfo appInfo) {
        this.logger = logger;
        this.appInfo = appInfo;
    }

    /**
     * Takes the activity's ad view, if it has one, and starts the SDK; the banner loads when it is
     * ready.
     */
    public final synchronized void attachToActivity(Activity activity, boolean showInterstitials) {
        View view = activity.findViewById(ViewId.theAdView);
        this.adView = view instanceof AdView ? (AdView) view : null;
        if (this.adView == null || this.appInfo.isAdFree()) {
            return;
        }
        MobileAds.initialize(activity, new AdInitListener(0, this));
    }

    public final synchronized void loadAd() {
        if (this.adView != null && this.loadPending.getAndSet(false)) {
            this.adView.setAdListener(new BannerAdListener(this.adView));
            this.adView.loadAd(adRequest());
        }
    }

    public final AdRequest adRequest() {
        return new AdRequest.Builder().build();
    }
}
