package com.a.a.screens;

import android.os.Bundle;

import com.app.sudoku.util.BaseFragment;

/**
 * A screen whose close button finishes the hosting activity (ClickListener kind 1).
 */
public abstract class ClosingFragment extends BaseFragment {
    public ClosingFragment(Bundle args) {
        super(args);
    }
}
