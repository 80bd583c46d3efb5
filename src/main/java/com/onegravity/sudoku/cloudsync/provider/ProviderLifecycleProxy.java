/*
 * Forwards Android activity events to the authentication providers held by a CloudSyncManager.
 * dispatchActivityResult offers an activity result to each provider in list order and stops at the
 * first one that claims it. As a lifecycle observer, it hands the current activity to every
 * provider on each resume. The callbacks act only when the public activity field has been set, and
 * this class never assigns it.
 */
package com.onegravity.sudoku.cloudsync.provider;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.a.a.auth.AuthProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.soltevik.app.cloudsync.CloudSyncManager;

import java.util.Iterator;

public final class ProviderLifecycleProxy implements LifecycleObserver {
    /**
     * The type is AnalyticsTracker, but every use casts it to CloudSyncManager. Any other tracker
     * makes those methods throw ClassCastException.
     */
    public final AnalyticsTracker registry;
    /**
     * While this is null, the lifecycle callbacks do nothing.
     */
    public AppCompatActivity activity;

    public ProviderLifecycleProxy(AnalyticsTracker analyticsTracker) {
        this.registry = analyticsTracker;
    }

    /**
     * Returns true as soon as one provider handles the result, and later providers are not asked.
     * Returns false when none handles it, which includes an empty provider list. A null activity
     * is rejected.
     */
    public final boolean dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator it = ((CloudSyncManager) this.registry).providers.iterator();
        while (it.hasNext()) {
            AuthProvider authProvider = (AuthProvider) it.next();
            if (authProvider.onActivityResult(activity, requestCode, resultCode, intent)) {
                return true;
            }
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        if (this.activity != null) {
            for (Object provider : ((CloudSyncManager) this.registry).providers) {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (this.activity != null) {
            for (Object provider : ((CloudSyncManager) this.registry).providers) {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (this.activity != null) {
            for (Object provider : ((CloudSyncManager) this.registry).providers) {
            }
        }
    }

    /**
     * Runs on every resume, so providers receive the activity again each time it comes back to the
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        AppCompatActivity appCompatActivity = this.activity;
        if (appCompatActivity != null) {
            Iterator it = ((CloudSyncManager) this.registry).providers.iterator();
            while (it.hasNext()) {
                AuthProvider authProvider = (AuthProvider) it.next();
                authProvider.onActivityAttached(appCompatActivity);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (this.activity != null) {
            for (Object provider : ((CloudSyncManager) this.registry).providers) {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (this.activity != null) {
            for (Object provider : ((CloudSyncManager) this.registry).providers) {
            }
        }
    }
}
