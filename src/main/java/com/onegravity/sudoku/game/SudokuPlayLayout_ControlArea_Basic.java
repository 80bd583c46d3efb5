/*
 * Control area variant reporting neither compact nor extended, so its keypad ratio is 0.6 in
 * portrait and about 5/3 in landscape.
 */
package com.onegravity.sudoku.game;

import android.content.Context;
import android.util.AttributeSet;

public class SudokuPlayLayout_ControlArea_Basic extends SudokuPlayLayout_ControlArea {
    public SudokuPlayLayout_ControlArea_Basic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isCompact() {
        return false;
    }

    @Override
    public final boolean isExtended() {
        return false;
    }
}
