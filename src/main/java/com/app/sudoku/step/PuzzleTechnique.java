/*
 * Groups puzzle techniques; adds nothing beyond Technique itself.
 */
package com.app.sudoku.step;

public interface PuzzleTechnique extends Technique {
}
