package com.app.core.startscreen;

import android.preference.Preference;

import com.a.a.settings.BaseSettingsFragment;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.settings.RestoreRequest;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks of the settings pages; kind picks the role, target is the page. Kind 27 receives the
 * page's restore requests: a request of this very page writes the default of every key the page
 * lists, commits them (stamping the modified date) and builds the page again, so its widgets show
 * the defaults. Kind 28 is the theme list's change listener: every value is accepted, and the page
 * restarts the activity once the new theme is stored.
 */
public final class DispatchingCallback implements Consumer<Object>, Preference.OnPreferenceChangeListener {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        BaseSettingsFragment fragment = (BaseSettingsFragment) target;
        if (((RestoreRequest) value).fragmentId != fragment.fragmentId) {
            return;
        }
        List<PrefKey> keys = new ArrayList<PrefKey>(fragment.getVisibleKeys());
        keys.addAll(fragment.getHiddenKeys());
        keys.addAll(fragment.getAdvancedKeys());
        for (PrefKey key : keys) {
            Prefs.resetDefault(key, false, false);
        }
        Prefs.commit(true);
        fragment.createPreferences();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
