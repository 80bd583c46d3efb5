/*
 * Settings page for general game play. Four list keys show their chosen entry in the summary. The
 * menu-button option is removed on devices without a permanent menu key. AppUtils.setupActivity
 * runs again whenever the game, puzzle or main hint text setting changes.
 */
package com.a.a.settings;

import static com.a.a.settings.PrefKey.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.ViewConfiguration;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.app.sudoku.util.AppUtils;
import com.app.core.preference.OverlayHideTask;
import com.app.core.preference.PreferenceAdapter;
import com.app.resources.StringId;
import com.app.resources.StringIds;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GeneralSettingsFragment extends BaseSettingsFragment {
    /**
     * Each of these must be a ListPreference, because the base class refreshes their summaries.
     */
    public static final List visibleKeysGeneral = Arrays.asList(APP_ENVIRONMENT_GAME, APP_ENVIRONMENT_PUZZLE, APP_ENVIRONMENT_MAIN_HINT_TEXT, APP_ENVIRONMENT_SIMPLE_HINT_TEXT);
    public static final List hiddenKeysGeneral = Collections.singletonList(APP_ENVIRONMENT_BTN_NEW);

    public static final List advancedKeysGeneral = Arrays.asList(
            APP_ENVIRONMENT_AUTO_SWITCH_FIELD, APP_ENVIRONMENT_SAVE_GAME, APP_ENVIRONMENT_SAVE_FILE, APP_ENVIRONMENT_AUTO_RESTART_TIMER, APP_ENVIRONMENT_AUTO_PAUSE_TIMER,
            APP_ENVIRONMENT_STOP_TIMER_FIRST, APP_ENVIRONMENT_USE_MENU_BUTTON, APP_ENVIRONMENT_NO_HINTS, APP_ENVIRONMENT_BTN_UNDO, APP_ENVIRONMENT_ALLOW_INTERRUPTIONS,
            APP_ENVIRONMENT_SHOW_TIME_SPENT, APP_ENVIRONMENT_PLAY_TIME, APP_ENVIRONMENT_TIMER_VERTICAL, APP_ENVIRONMENT_BGC);

    @Override
    public final List getHiddenKeys() {
        return hiddenKeysGeneral;
    }

    @Override
    public final List getVisibleKeys() {
        return visibleKeysGeneral;
    }

    @Override
    public final List getAdvancedKeys() {
        return advancedKeysGeneral;
    }

    @Override
    public final int getTitleRes() {
        return StringId.settings_general;
    }

    @Override
    public final int getHeaderRes() {
        return StringIds.settings_general_title;
    }

    @Override
    public final void bindPreferences() {
        // remove Menu button settings if not present
        ViewConfiguration config = ViewConfiguration.get(SudokuApplicationBase.getAppContext());
        // Devices that have a permanent menu key keep the screen exactly as inflated.
        if (!config.hasPermanentMenuKey()) {
            PreferenceGroup mPrefGroup = (PreferenceGroup) findPreference("prefs_game_play");
            Preference mPrefMenu = findPreference(APP_ENVIRONMENT_USE_MENU_BUTTON.key);

            // Both the prefs_game_play group and the option must exist on the inflated screen;
            // otherwise nothing is removed and no refresh is posted.
            if (mPrefGroup != null && mPrefMenu != null) {
                // The removal steps run under the group's monitor. The follow-up work runs only
                // when the remove call reports that the option was found, so a repeated pass does
                // no extra bookkeeping.
                synchronized (mPrefGroup) {
                    mPrefMenu.E();
                    if (mPrefMenu.S == mPrefGroup) {
                        mPrefMenu.S = null;
                    }
                    if (mPrefGroup.Z.remove(mPrefMenu)) {
                        String key = mPrefMenu.v;
                        // A preference without a key skips the keyed bookkeeping and the task post
                        // that follows it.
                        if (key != null) {
                            mPrefGroup.X.put(key, mPrefMenu.e());
                            mPrefGroup.Y.removeCallbacks(mPrefGroup.e0);
                            mPrefGroup.Y.post(mPrefGroup.e0);
                        }
                        if (mPrefGroup.c0) {
                            mPrefMenu.q();
                        }
                    }
                }
                // refresh the list showing the group
                PreferenceAdapter adapter = mPrefGroup.Q;
                // The adapter is absent until the group is attached to a list. Removing pending
                // callbacks before posting leaves exactly one queued sync task.
                if (adapter != null) {
                    Handler handler = adapter.handler;
                    OverlayHideTask task = adapter.syncTask;
                    handler.removeCallbacks(task);
                    handler.post(task);
                }
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // SIMPLE_HINT_TEXT is not part of this test, so a change to it only refreshes its summary
        // through super.
        if (key.equals(APP_ENVIRONMENT_GAME.key)
                || key.equals(APP_ENVIRONMENT_PUZZLE.key)
                || key.equals(APP_ENVIRONMENT_MAIN_HINT_TEXT.key)) {
            Activity activity = this.getActivity();
            AppUtils.setupActivity(activity, true);
        }
    }
}
