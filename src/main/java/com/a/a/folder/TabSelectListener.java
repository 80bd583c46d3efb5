/*
 * Listens for tab selection and, by mode, switches the pager to tab.d and saves pager.p as a
 * string preference. Mode 0 saves under CURRENT_TAB for the manage activity; any other mode saves
 * under FILTER_CURRENT_TAB for the filter activity.
 */
package com.a.a.folder;

import androidx.viewpager.widget.ViewPager;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b;
import com.onegravity.sudoku.manage.SudokuManageActivity;
import com.onegravity.sudoku.manage.filter.SudokuFilterActivity;
import com.onegravity.sudoku.util.BaseActivity;

public final class TabSelectListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final BaseActivity activity;
    public final ViewPager pager;
    public final int mode;

    public TabSelectListener(BaseActivity activity, ViewPager tabPager, ViewPager pager, int mode) {
        super(tabPager);
        this.mode = mode;

        this.activity = activity;
        this.pager = pager;
    }

    // Show the selected tab's page and store the pager's current item,
    // i.e. which tab was opened last
    @Override
    public final void onTabSelected(b tab) {
        BaseActivity activity = this.activity;
        ViewPager pager = this.pager;
        // The cast in each branch throws ClassCastException if the activity does not match the
        // mode.
        switch (mode) {
            case 0:
                pager.setCurrentItem(tab.d);
                ((SudokuManageActivity) activity).getClass();
                Prefs.putString(PrefKey.CURRENT_TAB, "" + pager.p, true);
                break;
            default:
                pager.setCurrentItem(tab.d);
                ((SudokuFilterActivity) activity).getClass();
                Prefs.putString(PrefKey.FILTER_CURRENT_TAB, "" + pager.p, true);
        }

    }
}
