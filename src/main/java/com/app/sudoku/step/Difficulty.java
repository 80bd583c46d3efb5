/*
 * Lists difficulty levels from UNKNOWN up to BEYOND_NIGHTMARE. Each level is built with a rating
 * range and a label id, and the label id is exposed as stringResId.
 */
package com.app.sudoku.step;

import com.soltevik.app.text.LabelIds;

/**
 * Enumeration class for difficulty levels
 *
 */
public enum Difficulty {
    UNKNOWN(0, 0, LabelIds.sudoku_difficulty_unknown),
    /**
     * Ranges rise in declaration order with 0.01 between neighbours, e.g. VERY_EASY ends at 1.25
     * and EASY starts at 1.26.
     */
    VERY_EASY(0.99, 1.25, LabelIds.sudoku_difficulty_veryeasy),
    EASY(1.26, 1.55, LabelIds.sudoku_difficulty_easy),
    MODERATE(1.56, 2.35, LabelIds.sudoku_difficulty_moderate),
    ADVANCED(2.36, 2.85, LabelIds.sudoku_difficulty_advanced),
    HARD(2.86, 3.55, LabelIds.sudoku_difficulty_hard),
    VERY_HARD(3.56, 4.45, LabelIds.sudoku_difficulty_veryhard),
    FIENDISH(4.46, 6.25, LabelIds.sudoku_difficulty_fiendish),
    NIGHTMARE(6.26, 10.05, LabelIds.sudoku_difficulty_nightmare),
    BEYOND_NIGHTMARE(10.06, 99.9, LabelIds.sudoku_difficulty_beyond_nightmare);

    public final int stringResId;

    Difficulty(final double minRating, final double maxRating, final int stringResId) {
        this.stringResId = stringResId;
    }
}
