/*
 * Tab selection handler for the settings screen. It moves the activity's pager to the tab's d
 * index, then reads the pager's p field back. It stores that value as a string under
 * SETTINGS_SELECTED_TAB and applies it at once. This override uses the activity's pager and does
 * not call the superclass handler.
 */
package com.a.a.settings;

import androidx.viewpager.widget.ViewPager;

import com.app.core.lang.ParameterChecks;
import com.di.modules.PreferencesSettings;
import com.google.android.material.tabs.TabLayout;
import com.a.a.game.StringUtils;
import com.google.android.material.tabs.b;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;

public final class SettingsTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final SudokuSettingsActivity activity;

    public SettingsTabListener(SudokuSettingsActivity paramSudokuSettingsActivity, ViewPager paramViewPager) {
        super(paramViewPager);
        this.activity = paramSudokuSettingsActivity;
    }

    @Override
    public final void onTabSelected(b tab) {
        SudokuSettingsActivity localSudokuSettingsActivity = this.activity;
        ViewPager localViewPager = localSudokuSettingsActivity.pager;
        int i = tab.d;
        localViewPager.setCurrentItem(i);
        i = localSudokuSettingsActivity.pager.p;

        PrefKey prefKey = PrefKey.SETTINGS_SELECTED_TAB;
        String str = StringUtils.stringOf(i, "");
        ((PreferencesSettings) localSudokuSettingsActivity.settings).getClass();

        ParameterChecks.checkParameter(prefKey, "setting");

        // Passing commit true applies the change immediately, and SETTINGS_LAST_MODIFIED is
        // stamped too if the key is marked commitOnChange.
        Prefs.putString(prefKey, str, true);
    }
}
