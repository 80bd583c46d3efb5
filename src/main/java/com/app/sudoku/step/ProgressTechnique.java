/*
 * Groups progress techniques; adds nothing beyond Technique itself.
 */
package com.app.sudoku.step;

public interface ProgressTechnique extends Technique {
}
