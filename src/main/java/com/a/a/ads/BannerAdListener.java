/*
 * Shows a banner view once its ad finishes loading. The stored view must be an AdView, or
 * onAdLoaded throws ClassCastException.
 */
package com.a.a.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class BannerAdListener extends AdListener {
    public final View view;
    public BannerAdListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        ((AdView) view).setVisibility(0);
    }
}
