package com.onegravity.sudoku.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.a.a.ads.AdsMarker;
import com.a.a.cloudoperation.SyncManager;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import com.app.dialogs.BaseDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import com.app.locator.ServiceLocator;
import com.soltevik.util.DebugLog;
import com.app.predicates.DisposingPredicate;
import com.app.resources.ViewId;
import com.a.a.topics2.TopicListener;
import com.a.a.game.StringUtils;
import com.app.ui.ActivityCallback;
import com.app.sudoku.util.AppUtils;
import com.app.core.widget.MultiTaskWorker;
import com.di.modules.Logger2;
import com.google.android.gms.ads.AdView;
import com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.util.ads.BannerAdsImpl;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public boolean resumed;
    public boolean initialized;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * These are resolved from the service locator when the activity is constructed.
     */
    public final Logger2 logger = (Logger2)ServiceLocator.get(Logger2.class);
    public final TopicListener syncManager = (TopicListener)ServiceLocator.get(TopicListener.class);
    public final ProviderLifecycleProxy providerLifecycle = (ProviderLifecycleProxy)ServiceLocator.get(ProviderLifecycleProxy.class);

    public final AdsMarker adsManager = (AdsMarker)ServiceLocator.get(AdsMarker.class);

    public final void showFragment(int id, com.a.a.s0.n fragment) {

        String tag = StringUtils.buildTag(id, "FRAGMENT");
        FragmentManager manager = getSupportFragmentManager();

        // If a fragment with this tag is already present, nothing is shown, so repeated calls
        // never stack duplicates.
        com.a.a.s0.n fragment2 = (com.a.a.s0.n) manager.findFragmentByTag(tag);
        if (fragment2 == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            try {
                // show throws IllegalStateException, for example after the state has been saved.
                // The fragment is then simply not shown.
                fragment.show(transaction, tag);
            } catch (IllegalStateException e) {
                // the fragment could not be shown; ignored
            }
        }
    }

    public final void openUrl(String url) {
        // Any failure, such as no app handling the view intent, is swallowed and nothing opens.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Subclasses return false to skip attaching banner ads in onStart.
     */
    public boolean isAdsEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ProviderLifecycleProxy mgr = this.providerLifecycle;

        // The provider proxy gets the result first. Super sees it only when the proxy did not
        // handle it.
        boolean handled = mgr.dispatchActivityResult(this, requestCode, resultCode, data);
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate for it to apply to this activity.
        AppUtils.applyTheme(this);

        super.onCreate(savedInstanceState);

        CloudSyncManagerImpl mgr = (CloudSyncManagerImpl) this.syncManager;
        mgr.attachLifecycle(n_2);
        this.initialized = false;
        AppUtils.setupActivity(this, true);

        Observable resultUpdates = ((SyncManager) mgr.syncQueue).resultQueue;
        CompositeDisposable bag = this.disposables;

        // Results from the sync queue pass a predicate bound to the bag cleared in onDestroy.
        Observable observable = resultUpdates.doOnSubscribe(new DisposingPredicate(17, bag));

        MultiTaskWorker mapper = new MultiTaskWorker(8);

        Observable holder = observable.filter(mapper).observeOn(com.a.a.a7.c.a());

        ActivityCallback onSuccess = new ActivityCallback(this, 0);
        ActivityCallback onError = new ActivityCallback(this, 1);

        // Both callbacks are bound to this activity: index 0 for results, 1 for errors.
        holder.subscribe(onSuccess, onError);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int rootLayout = ViewId.root_layout;
        // Any error during cleanup is logged and swallowed, so the disposables below are always
        // cleared.
        try {
            View view = findViewById(rootLayout);
            if (view != null) {
                View adView = findViewById(ViewId.theAdView);
                // The ad view is destroyed before the drawables under the root are unbound.
                if (adView instanceof AdView) {
                    ((AdView) adView).destroy();
                }
                AppUtils.releaseView(null, view);
                if (view instanceof ViewGroup) {
                    AppUtils.recycleViews((ViewGroup) view);
                }
            } else {
                String tag = "j";
                if (tag.length() > 23) {
                    tag = tag.substring(0, 23);
                }
                DebugLog.append(tag, "unbindDrawables(): root layout doesn't exist!");
                // The warning goes to the system log only when WARN is loggable for the tag.
                // DebugLog always records it.
                if (Log.isLoggable(tag, Log.WARN)) {
                    Log.w(tag, "unbindDrawables(): root layout doesn't exist!");
                }
            }
            System.gc();
        } catch (Throwable e) {
            DebugLog.error("j", e.getMessage(), e);
        }
        this.disposables.clear();
    }

    @Override
    public void onPause() {
        // Cleared before super, so resumed is true only between the end of onResume and the start
        // of onPause.
        this.resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner ads are attached on every start while ads are enabled.
        if (this.isAdsEnabled()) {
            ((BannerAdsImpl) this.adsManager).attachToActivity(this, false);
        }
    }

}
