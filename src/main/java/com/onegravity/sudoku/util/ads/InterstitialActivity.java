/*
 * Base for activities that deal with interstitial ads, reporting ads as disabled to BaseActivity.
 * It holds an InterstitialAd field, load and dismiss callbacks built over this activity, and a
 * destroyed flag. loadAd prepares the mediation id and an AdRequest and then calls
 * AdHook.onInterstitialLoad(). onStart creates an AdInitListener for this activity, and subclasses
 * override onAdClosed.
 */
package com.onegravity.sudoku.util.ads;

import android.os.Bundle;

import com.AdHook;
import com.a.a.ads.AdInitListener;
import com.a.a.ads.InterstitialDismissCallback;
import com.a.a.ads.InterstitialLoadCallback;
import com.app.resources.StringIds;
import com.di.modules.AppInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onegravity.sudoku.util.BaseActivity;

public abstract class InterstitialActivity extends BaseActivity {

    public InterstitialAd interstitialAd;

    /**
     * Set false before super.onCreate and true before super.onDestroy, so code running inside
     * either call already sees the new value.
     */
    public boolean destroyed;

    public final AppInfo adConfig = (AppInfo) com.a.a.K2.g.e(AppInfo.class);

    public final InterstitialLoadCallback adListener = new InterstitialLoadCallback(this);

    public final InterstitialDismissCallback adLoader = new InterstitialDismissCallback(this);

    /**
     * Synchronized on the activity, so two calls never run this body at the same time.
     */
    public final synchronized void loadAd() {
        String string = getString(StringIds.admob_mediationId_Interstitial);
        AdRequest build = new AdRequest.Builder().build();
        InterstitialLoadCallback loadCallback = this.adListener;
        AdHook.onInterstitialLoad();
    }

    /**
     * Called when an interstitial was closed; subclasses go on with what the ad interrupted.
     */
    public void onAdClosed() {
    }

    @Override
    public final boolean isAdsEnabled() {
        // Always false, whatever BaseActivity would return.
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.destroyed = false;
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        new AdInitListener(1, this);
    }
}
