package com.app.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.onegravity.sudoku.manage.filter.SudokuFilterActivity;

/**
 * The three pages of the filter screen, for the list tab whose keys the activity holds: puzzle
 * states (with the show-empty-folders setting), difficulties and types.
 */
public final class FilterPagerAdapter extends FragmentPagerAdapter {
    public final SudokuFilterActivity activity;

    public FilterPagerAdapter(SudokuFilterActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FilterPageFragment.newInstance(FilterPageFragment.STATES, activity.stateFilter, activity.currentFilter);
            case 1:
                return FilterPageFragment.newInstance(FilterPageFragment.DIFFICULTIES, activity.difficultyFilter, null);
            default:
                return FilterPageFragment.newInstance(FilterPageFragment.TYPES, activity.typeFilter, null);
        }
    }
}
