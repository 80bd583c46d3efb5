/*
 * Holds app-wide values built from a Context and a Settings, and derives purchase-dependent
 * answers from two upgrade flags read through PreferencesSettings. getAppName picks a fixed tier
 * label from those flags and asks the package manager only when neither flag is set;
 * showInterstitials combines the ad-free flag with a separate interstitials preference.
 */
package com.di.modules;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.settings.PrefKey;
import com.app.resources.StringIds;

public final class AppInfo {
    public final int batchSize;
    public final Context context;
    public final Settings settings;
    public final String version;
    public final String helpAssets;

    /**
     * Each Intrinsics check throws if the looked-up string or package name is null, so
     * construction fails at once on a missing value; of these lookups only helpAssets is kept.
     */
    public AppInfo(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
        Intrinsics.checkNotNullExpressionValue(context.getString(StringIds.app_website), "getString(...)");
        Intrinsics.checkNotNullExpressionValue(context.getPackageName(), "getPackageName(...)");
        this.batchSize = 4;
        this.version = "8.2.0";
        String helpAssets = context.getString(StringIds.HELP_ASSETS);
        Intrinsics.checkNotNullExpressionValue(helpAssets, "getString(...)");
        this.helpAssets = helpAssets;
        Intrinsics.checkNotNullExpressionValue(context.getString(StringIds.CONGRATS_ASSETS), "getString(...)");
    }

    public final boolean hasExtraPuzzles() {
        // The cast requires settings to be a PreferencesSettings; any other Settings
        // implementation throws ClassCastException here, in isAdFree and in showInterstitials.
        return ((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES);
    }

    public final String getAppName() {
        Object str;
        // The combined case must be tested first: with ad-free on and extra puzzles off, this test
        // fails and the next one returns the Bronze label.
        if (isAdFree() && hasExtraPuzzles()) {
            return "Sudoku 10'000 Gold";
        }
        if (isAdFree()) {
            return "Sudoku 10'000 Bronze";
        }
        if (hasExtraPuzzles()) {
            return "Sudoku 10'000 Silver";
        }
        Context context = this.context;
        try {
            str = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        } catch (Throwable th) {
            str = com.a.a.I2.a.h(th);
        }
        // Falls back to a fixed label when the application label could not be read
        if (com.a.a.z7.h.a(str) != null) {
            return "Unknown";
        }
        return (String) str;
    }

    public final boolean isAdFree() {
        return ((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.UPGRADED_2_ADFREE_VERSION);
    }

    public final boolean hasAdFree() {
        return isAdFree();
    }

    public final boolean showInterstitials() {
        if (!isAdFree() && ((PreferencesSettings) this.settings).isSettingEnabled(PrefKey.USE_INTERSTITIALS)) {
            return true;
        }
        return false;
    }
}
