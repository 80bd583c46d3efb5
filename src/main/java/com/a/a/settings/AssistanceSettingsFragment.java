/*
 * Assistance settings page. It caches the mode list and the manual-mode checkbox. It calls the
 * checkbox's z with false exactly when the mode list's f0 equals AUTO_SET, and with true
 * otherwise. This happens once when preferences are bound and again each time ASSISTANCE_MODE
 * changes. It inflates StringId.settings_assistance and titles restore prompts with
 * settings_assistance_title.
 */
package com.a.a.settings;

import static com.a.a.settings.PrefKey.*;

import android.content.SharedPreferences;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;

import com.app.resources.StringId;
import com.app.resources.StringIds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AssistanceSettingsFragment extends BaseSettingsFragment {
    public static final List hiddenKeys = Arrays.asList(ASSISTANCE_MODE, ASSISTANCE_CHOICE_1, ASSISTANCE_CHOICE_2);
    public static final List visibleKeys = Collections.emptyList();

    public static final List advancedKeys = Arrays.asList(ASSISTANCE_OPTION_1, MANUAL_MODE_OPTION, ASSISTANCE_OPTION_2, ASSISTANCE_OPTION_3, HIGHLIGHT_SELECTED_DIGIT_NEW);

    /**
     * Both fields are set in bindPreferences and read on every ASSISTANCE_MODE change, so binding
     * must happen before any such change arrives.
     */
    public ListPreference listPref;
    public CheckBoxPreference checkPref;

    @Override
    public final List getHiddenKeys() {
        return visibleKeys;
    }

    @Override
    public final List getVisibleKeys() {
        return hiddenKeys;
    }

    @Override
    public final List getAdvancedKeys() {
        return advancedKeys;
    }

    @Override
    public final int getTitleRes() {
        return StringId.settings_assistance;
    }

    @Override
    public final int getHeaderRes() {
        return StringIds.settings_assistance_title;
    }

    @Override
    public final void bindPreferences() {
        this.listPref = ((ListPreference) preferenceManager.preferenceScreen.F(ASSISTANCE_MODE.key));
        this.checkPref = ((CheckBoxPreference) preferenceManager.preferenceScreen.F(MANUAL_MODE_OPTION.key));

        // Example: an f0 of AUTO_SET gives false, and any other value gives true; f0 must not be
        // null here.
        boolean isEnabled = !listPref.f0.equals("AUTO_SET");
        this.checkPref.z(isEnabled);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // Super runs first, so summaries refresh before the checkbox state is recomputed.
        if (key.equals(ASSISTANCE_MODE.key)) {
            boolean isEnabled = !this.listPref.f0.equals("AUTO_SET");
            this.checkPref.z(isEnabled);
        }
    }
}
