/*
 * Control area variant reporting compact and not extended, so its keypad ratio is 2/7 in portrait
 * and about 5/3 in landscape.
 */
package com.onegravity.sudoku.game;

import android.content.Context;
import android.util.AttributeSet;

public class SudokuPlayLayout_ControlArea_7x2 extends SudokuPlayLayout_ControlArea {
    public SudokuPlayLayout_ControlArea_7x2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isCompact() {
        return true;
    }

    @Override
    public final boolean isExtended() {
        return false;
    }
}
