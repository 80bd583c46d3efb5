/*
 * Look and feel settings page. Ten list settings show their chosen entry in the summary, and
 * thirty-one colour keys are returned as hidden keys. The theme list is bound to the stored THEME
 * value and given a DispatchingCallback. When THEME changes while an activity is attached, the new
 * value is logged and an ActionRunnable runs on the UI thread with the activity's current intent.
 */
package com.a.a.settings;

import static com.a.a.settings.PrefKey.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.ListPreference;

import com.app.sudoku.util.LogUtils;
import com.app.resources.StringId;
import com.app.resources.StringIds;
import com.app.core.startscreen.DispatchingCallback;
import com.a.a.game.StringUtils;
import com.app.tasks.ActionRunnable;
import com.onegravity.sudoku.util.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class LookAndFeelSettingsFragment extends BaseSettingsFragment {
    /**
     * All ten must be ListPreferences, since the base class casts them when refreshing summaries.
     */
    public static final List visibleKeysLook = Arrays.asList(
            THEME, GRID_FONT_SCALE, NOTE_FONT_SCALE, NOTE_PADDING, NOTE_ROWS, TIMER_FONT_STYLE, TIMER_FONT_FAMILY, TIMER_SIZE, MEMO_FONT_STYLE, MEMO_FONT_FAMILY);

    /**
     * The base class walks these in onReleased, checking each one for ColorPickerPreference.
     */
    public static final List hiddenKeysLook = Arrays.asList(COLOR_SETTING_1, COLOR_SETTING_2, COLOR_SETTING_3,
            COLOR_SETTING_4, COLOR_SETTING_5, COLOR_SETTING_6, COLOR_SETTING_7, COLOR_SETTING_8, COLOR_SETTING_9,
            COLOR_SETTING_10, COLOR_SETTING_11, COLOR_SETTING_12, COLOR_SETTING_13, COLOR_SETTING_14, COLOR_SETTING_15,
            COLOR_SETTING_16, COLOR_SETTING_17, COLOR_SETTING_18, COLOR_SETTING_19, COLOR_SETTING_20, COLOR_SETTING_21,
            COLOR_SETTING_22, COLOR_SETTING_23, COLOR_SETTING_24, COLOR_SETTING_25, COLOR_SETTING_26, COLOR_SETTING_27,
            COLOR_SETTING_28, COLOR_SETTING_29, COLOR_SETTING_30, COLOR_SETTING_31);

    public static final List advancedKeysLook = Arrays.asList(SHOW_STOPWATCH_DESCRIPTION, COMPRESS_GRID, LINE_THICKNESS);

    @Override
    public final List getHiddenKeys() {
        return hiddenKeysLook;
    }

    @Override
    public final List getVisibleKeys() {
        return visibleKeysLook;
    }

    @Override
    public final List getAdvancedKeys() { return advancedKeysLook; }

    @Override
    public final int getTitleRes() {
        return StringId.settings_lnf;
    }

    @Override
    public final int getHeaderRes() {
        return StringIds.settings_lookAndFeel_title;
    }

    @Override
    public final void bindPreferences() {
        PrefKey themeKey = THEME;
        String themeValue = Prefs.getString(themeKey);
        // The inflated screen must contain the THEME preference, because the result is used
        // without a null check.
        ListPreference preference = (ListPreference) findPreference(themeKey.key);
        preference.H(themeValue);
        preference.o_2 = new DispatchingCallback(28, this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);

        Activity activity = this.getActivity();
        // Without an attached activity only the summary refresh done by super takes place.
        if (key.equals(THEME.key) && activity != null) {
            String message = StringUtils.concat("theme: ", Prefs.getString(THEME));
            String tag = LogUtils.tag("sudoku");
            // Level 6 is Log.ERROR, so the message is written only when that level is loggable for
            // the tag.
            if (Log.isLoggable(tag, 6)) {
                Log.e(tag, message);
            }

            // restart the activity on the UI thread to apply the new theme
            ActionRunnable runnable = new ActionRunnable(3, (BaseActivity) activity, activity.getIntent());
            ((BaseActivity) activity).runOnUiThread(runnable);
        }
    }
}
