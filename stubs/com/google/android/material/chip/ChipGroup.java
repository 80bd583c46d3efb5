package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for com.google.android.material.chip.ChipGroup (not on Maven Central): only the members this
 * app names: q = the checked-state listener, r = the checkable group (the app's merged SudokuSolver role).
 */
public class ChipGroup extends LinearLayout {
    public com.a.a.w3.f q;
    public com.app.core.widget.SudokuSolver r;

    public ChipGroup(Context context) {
        super(context);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
