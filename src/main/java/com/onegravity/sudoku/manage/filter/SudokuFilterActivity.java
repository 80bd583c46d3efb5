package com.onegravity.sudoku.manage.filter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.filter.FilterPagerAdapter;
import com.a.a.folder.SudokuManageFragment;
import com.a.a.folder.TabSelectListener;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.google.android.material.tabs.TabLayout;
import com.onegravity.sudoku.util.BaseActivity;

public class SudokuFilterActivity extends BaseActivity {

    public static final int DEFAULT_VALUE2 = 0;

    public PrefKey stateFilter;
    public PrefKey typeFilter;
    public PrefKey currentFilter;
    public PrefKey difficultyFilter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before super.onCreate in BaseActivity.onCreate, so it takes effect
        // for this layout.
        setContentView(LayoutId.generic_tab_layout);
        Toolbar toolbar = (Toolbar) findViewById(ViewId.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // Each field is null when the caller passed no extra under that key.
        stateFilter = (PrefKey) intent.getSerializableExtra(SudokuManageFragment.STATE_FILTER_KEY);
        difficultyFilter = (PrefKey) intent.getSerializableExtra(SudokuManageFragment.LEVEL_FILTER_KEY);
        typeFilter = (PrefKey) intent.getSerializableExtra(SudokuManageFragment.TYPE_FILTER_KEY);
        currentFilter = (PrefKey) intent.getSerializableExtra(SudokuManageFragment.SHOW_EMPTY_KEY);

        TabLayout tabLayout = (TabLayout) findViewById(ViewId.tabContent);
        // Tabs are added in order, so state is index 0, difficulty 1 and type 2. The stored tab
        // value selects among these indexes.
        TabLayout.Tab state = tabLayout.newTab().setText(StringIds.settings_filter_state_name);
        tabLayout.addTab(state);
        TabLayout.Tab difficulty = tabLayout.newTab().setText(StringIds.settings_filter_difficulty_name);
        tabLayout.addTab(difficulty);
        TabLayout.Tab type = tabLayout.newTab().setText(StringIds.settings_filter_type_name);
        tabLayout.addTab(type);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        ViewPager viewPager = (ViewPager)findViewById(ViewId.tabPager);
        FilterPagerAdapter adapter = new FilterPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Pager changes are reported to the tab layout, and tab selections to the pager, so either
        // one moves the other.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, viewPager, viewPager, 1));

        // A value like "TAB2" becomes 2 - 1 = 1, and "1" stays 1. Anything that doesn't parse,
        // including "", falls back to DEFAULT_VALUE2.
        String tabSelected = Prefs.getString(PrefKey.FILTER_CURRENT_TAB);

        // values stored with the "TAB" prefix are one-based
        int offset = tabSelected.startsWith("TAB") ? 1 : 0;
        if (offset != 0) {
            tabSelected = tabSelected.substring(3);
        }
        int tablePosition;
        try {
            tablePosition = Integer.parseInt(tabSelected) - offset;
        } catch (NumberFormatException e) {
            tablePosition = DEFAULT_VALUE2;
        }
        // ViewPager clamps the position to the adapter range, so "TAB0" (-1) or an oversized
        // number lands on the first or last page.
        viewPager.setCurrentItem(tablePosition);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
    }

}
