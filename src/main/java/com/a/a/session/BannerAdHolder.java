/*
 * Holds one loaded banner ad and overrides its base class's queries for the view to show, the
 * video controller, the effective size and a status code. The reported size is picked in priority
 * order: a size applied through setAdSize, then the response's size list or the measured container
 * view, depending on the response's labels. Disposal queues a task on the given executor and then
 * runs the base-class disposal. Flags read through zzba.zzc() decide whether the status code is
 * forced to 0.
 */
package com.a.a.session;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.layout.FontResolutionResult;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzchv;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class BannerAdHolder extends AdHolder {
    public final AdWebView webView;
    public final ViewTracker viewTracker;
    public final Executor executor;
    public final EventHook adapter;
    public final DeferredValue deferred;
    /**
     * Null until setAdSize succeeds. Once set, getAdSize reports it ahead of anything in the
     * response.
     */
    public zzq currentAdSize;
    public final ControllerSource controllerSource;
    public final SizeSpec adSize;
    public final Context context;
    /**
     * Container returned by getView. Its measured width and height are one fallback size in
     * getAdSize.
     */
    public final View namespace;

    public BannerAdHolder(AdHolderParams params, Context context, SizeSpec size, View view, zzchv webView, ControllerSource controllerSource, ViewTracker viewTracker, EventHook adapter, DeferredValue deferred, Executor executor) {
        super(params);
        this.context = context;
        this.namespace = view;
        this.webView = webView;
        this.adSize = size;
        this.controllerSource = controllerSource;
        this.viewTracker = viewTracker;
        this.adapter = adapter;
        this.deferred = deferred;
        this.executor = executor;
    }

    @Override
    public final void dispose() {
        // The task is only queued here. It runs later on the executor, possibly after the
        // base-class disposal below has finished.
        this.executor.execute(new SwitchRunnable(22, this));
        super.dispose();
    }

    @Override
    public final int getStatusCode() {
        Flag flag;
        // Returns 0 only when zeroStatusEnabled is on, the response sets statusOverride, and
        // statusOverrideAllowed is off. In every other case the configured integer setting is
        // returned.
        if (((Boolean) zzba.zzc().a(Flags.zeroStatusEnabled)).booleanValue() && response.statusOverride) {
            flag = Flags.statusOverrideAllowed;
            if (!((Boolean) zzba.zzc().a(flag)).booleanValue()) {
                return 0;
            }
        }
        return ((IntSetting) state.config.settings).value;
    }

    @Override
    public final View getView() {
        return this.namespace;
    }

    @Override
    public final zzdq getVideoController() {
        // A ControllerException is swallowed and reported as a null controller, so callers must
        // handle null.
        try {
            return this.controllerSource.getController();
        } catch (ControllerException unused) {
            return null;
        }
    }

    @Override
    public final SizeSpec getAdSize() {
        zzq size = this.currentAdSize;
        if (size != null) {
            // A size with zzi set yields the fixed spec (-3, 0, true) whatever its dimensions.
            // Otherwise its zze and zzb_2 are copied into a non-flagged spec.
            if (size.zzi) {
                return new SizeSpec(-3, 0, true);
            }
            return new SizeSpec(size.zze, size.zzb_2, false);
        }
        // With labels enabled, any non-null label containing "FirstParty" selects the first
        // response size. If none matches, the container's current measured size is used, which is
        // 0 by 0 before layout.
        if (this.response.labelsEnabled) {
            Iterator it = this.response.labels.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (str != null && str.contains("FirstParty")) {
                    return (SizeSpec) this.response.sizes.get(0);
                }
            }
            return new SizeSpec(this.namespace.getWidth(), this.namespace.getHeight(), false);
        }
        // Assumes the response lists at least one size. An empty list throws
        // IndexOutOfBoundsException here and in the FirstParty branch.
        return (SizeSpec) this.response.sizes.get(0);
    }

    @Override
    public final SizeSpec getConfiguredSize() {
        return this.adSize;
    }

    @Override
    public final void notifyAdapter() {
        this.adapter.fire();
    }

    @Override
    public final void setAdSize(ViewGroup viewGroup, zzq size) {
        AdWebView view;
        // Does nothing when either the view group or the web view is null, so currentAdSize stays
        // unchanged in that case.
        if (viewGroup != null && (view = this.webView) != null) {
            view.applySize(FontResolutionResult.from(size));
            // Minimum height and width come from zzc and zzf_2 of the same size object that was
            // just applied to the web view.
            viewGroup.setMinimumHeight(size.zzc);
            viewGroup.setMinimumWidth(size.zzf_2);
            this.currentAdSize = size;
        }
    }
}
