/*
 * Marks Prefs dirty whenever a changed key maps to a PrefKey flagged commitOnChange.
 */
package com.a.a.settings;

import android.content.SharedPreferences;

import java.util.HashMap;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs0, String key) {
            // The lookup table is built on the first change from every PrefKey; keys it does not
            // know return null and are ignored.
            if (Prefs.keyMap == null) {
                Prefs.keyMap = new HashMap();
                for (PrefKey enumKey: PrefKey.values()) {
                    Prefs.keyMap.put(enumKey.key, enumKey);
                }
            }

            PrefKey prefKey = (PrefKey) Prefs.keyMap.get(key);
            if (prefKey != null && prefKey.commitOnChange) {
                Prefs.dirty = true;
            }
        }
    }
