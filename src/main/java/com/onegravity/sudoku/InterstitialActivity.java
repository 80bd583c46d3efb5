/*
 * Base activity that keeps an interstitial ad ready for its subclasses. When ads are enabled, each
 * onStart builds and loads a new InterstitialAd, and the shared listener records in mAdLoaded
 * whether the ad can be shown. showAd shows it only in that case. When the user closes the ad, the
 * listener loads the next one and calls onInterstitialClosed, unless onDestroy has already set
 * activityDestroyed. Pause, resume and destroy are forwarded to the ActivityUtils ad helpers.
 */
package com.onegravity.sudoku;

import android.os.Bundle;
import android.view.ViewGroup;

import com.common.lib.util.ActivityUtils;
import com.common.lib.util.AppInfo;
import com.common.lib.util.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onegravity.sudoku.sudoku10kfree.R;

public abstract class InterstitialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityDestroyed = false;
        super.onCreate(savedInstanceState);
    }

	@Override
    protected void onDestroy() {
        // Set before super.onDestroy so a close callback that arrives later neither loads an ad
        // nor calls the subclass.
        activityDestroyed = true;
        super.onDestroy();

        // A subclass layout may lack a view with id ad, hence the null check.
        ViewGroup adView = (ViewGroup) findViewById(R.id.ad);
        if (adView != null) {
            ActivityUtils.releaseAdView(adView);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityUtils.pauseAds(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityUtils.resumeAds(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AppInfo.isAdEnabled()) {
	        loadAd();
        }
	    ActivityUtils.setAdVisibility(this, AppInfo.isAdEnabled());
    }

    /**
     * Replaces any earlier InterstitialAd; the load result arrives through adListener.
     */
    private synchronized void loadAd() {
	    String interstitialId = getString(R.string.admob_mediationId_Interstitial);

	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(interstitialId);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest request = adRequestBuilder.build();

        mInterstitialAd.setAdListener(adListener);
        mInterstitialAd.loadAd(request);
    }

	protected abstract void onInterstitialClosed();

	protected synchronized boolean isAdLoaded() {
    	return mAdLoaded;
    }

    /**
     * Does nothing while no ad has loaded or loadAd has never run.
     */
    protected synchronized void showAd() {
        if (mAdLoaded && mInterstitialAd != null) {
	        mInterstitialAd.show();
        }
    }

	private InterstitialAd mInterstitialAd;

	private boolean mAdLoaded;

    private boolean activityDestroyed;

    /** Listener tracking the load state of the interstitial. */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            mAdLoaded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
	        // Only the four listed codes are logged, but every failure marks the ad as not loaded.
	        switch (errorCode) {
		        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			        Logger.error("exampledev", "Interstitial could not be loaded, error code = ERROR_CODE_INTERNAL_ERROR");
			        break;
		        case AdRequest.ERROR_CODE_INVALID_REQUEST:
			        Logger.error("exampledev", "Interstitial could not be loaded, error code = ERROR_CODE_INVALID_REQUEST");
			        break;
		        case AdRequest.ERROR_CODE_NETWORK_ERROR:
			        Logger.error("exampledev", "Interstitial could not be loaded, error code = ERROR_CODE_NETWORK_ERROR");
			        break;
		        case AdRequest.ERROR_CODE_NO_FILL:
			        Logger.error("exampledev", "Interstitial could not be loaded, error code = ERROR_CODE_NO_FILL");
			        break;
	        }
            mAdLoaded = false;
        }

        @Override
        public void onAdLeftApplication() {
            mAdLoaded = false;
        }

        @Override
        public void onAdClosed() {
            // set up a new interstitial unless the activity has been destroyed already
            mAdLoaded = false;
            // The next ad is requested before the subclass is notified.
            if (!activityDestroyed) {
                loadAd();
	            onInterstitialClosed();
            }
        }
    };

}
