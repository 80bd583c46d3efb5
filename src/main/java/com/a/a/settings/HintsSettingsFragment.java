/*
 * Hints settings page that inflates StringId.settings_hints and titles restore prompts with
 * settings_hints_title. Its visible and hidden key lists are empty, so the base class fills no
 * summaries and refreshes nothing on changes. bindPreferences has nothing to wire up.
 */
package com.a.a.settings;

import static com.a.a.settings.PrefKey.*;

import com.app.resources.StringId;
import com.app.resources.StringIds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HintsSettingsFragment extends BaseSettingsFragment {
    public static final List visibleKeysHints = Collections.emptyList();
    public static final List hiddenKeysHints = Collections.emptyList();

    /**
     * Forty-nine hint keys, HINT_SETTING_1 through HINT_SETTING_49, exposed through
     * getAdvancedKeys.
     */
    public static final List advancedKeysHints = Arrays.asList(HINT_SETTING_1, HINT_SETTING_2, HINT_SETTING_3, HINT_SETTING_4,
            HINT_SETTING_5, HINT_SETTING_6, HINT_SETTING_7, HINT_SETTING_8, HINT_SETTING_9, HINT_SETTING_10, HINT_SETTING_11,
            HINT_SETTING_12, HINT_SETTING_13, HINT_SETTING_14, HINT_SETTING_15, HINT_SETTING_16, HINT_SETTING_17, HINT_SETTING_18,
            HINT_SETTING_19, HINT_SETTING_20, HINT_SETTING_21, HINT_SETTING_22, HINT_SETTING_23, HINT_SETTING_24, HINT_SETTING_25,
            HINT_SETTING_26, HINT_SETTING_27, HINT_SETTING_28, HINT_SETTING_29, HINT_SETTING_30, HINT_SETTING_31, HINT_SETTING_32,
            HINT_SETTING_33, HINT_SETTING_34, HINT_SETTING_35, HINT_SETTING_36, HINT_SETTING_37, HINT_SETTING_38, HINT_SETTING_39,
            HINT_SETTING_40, HINT_SETTING_41, HINT_SETTING_42, HINT_SETTING_43, HINT_SETTING_44, HINT_SETTING_45, HINT_SETTING_46,
            HINT_SETTING_47, HINT_SETTING_48, HINT_SETTING_49);


    @Override
    public final List getHiddenKeys() {
        return hiddenKeysHints;
    }
    @Override
    public final List getVisibleKeys() {
        return visibleKeysHints;
    }
    @Override
    public final List getAdvancedKeys() { return advancedKeysHints; }
    @Override
    public final int getTitleRes() {
        return StringId.settings_hints;
    }

    @Override
    public final int getHeaderRes() {
        return StringIds.settings_hints_title;
    }

    @Override
    public final void bindPreferences() {}
}
