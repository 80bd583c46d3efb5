/*
 * Reads typed preference values through Prefs: booleans via Prefs.getBoolean, integers straight
 * from Prefs.preferences, falling back to the key's own integer default.
 */
package com.di.modules;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;

public final class PreferencesSettings implements Settings {
    public final boolean isSettingEnabled(PrefKey prefKey) {
        Intrinsics.checkNotNullParameter(prefKey, "setting");
        return Prefs.getBoolean(prefKey);
    }

    public final int getSettingInt(PrefKey prefKey) {
        Intrinsics.checkNotNullParameter(prefKey, "setting");
        SharedPreferences initialPreferences = Prefs.preferences;
        int value;
        // Reads under both the class lock and the preferences instance lock
        synchronized (Prefs.class) {
            SharedPreferences preferences = Prefs.preferences;
            synchronized (preferences) {
                value = preferences.getInt(prefKey.key, prefKey.intDefault);
            }
        }
        return value;
    }
}
