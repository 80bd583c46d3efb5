// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.j3;

import android.view.Menu;
import android.view.MenuItem;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Action-mode and ad callbacks; each default returns false or null or does nothing.
 */
public interface g {
    default boolean a(com.a.a.o.b mode, Menu menu) { return false; }
    default boolean c(com.a.a.o.b mode, com.a.a.p.l menu) { return false; }
    default boolean d(com.a.a.o.b mode, MenuItem item) { return false; }
    default void i(com.a.a.o.b mode) { }
    default void onAdClicked() { }
    default void onAdClosed() { }
    default void onAdFailedToLoad(int errorCode) { }
    default void onAdFailedToLoad(AdError error) { }
    default void onAdImpression() { }
    default void onAdLeftApplication() { }
    default void onAdLoaded(UnifiedNativeAdMapper mapper) { }
    default void onAdOpened() { }
    default com.a.a.j3.p q(Object value) { return null; }
}
