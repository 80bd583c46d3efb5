/*
 * Control area variant reporting extended only: keypad ratio 0.6 in portrait and 1.5 in landscape,
 * and the hint area always matches the keypad's height.
 */
package com.onegravity.sudoku.game;

import android.content.Context;
import android.util.AttributeSet;

public class SudokuPlayLayout_ControlArea_Extended extends SudokuPlayLayout_ControlArea {
    public SudokuPlayLayout_ControlArea_Extended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isCompact() {
        return false;
    }

    @Override
    public final boolean isExtended() {
        return true;
    }
}
