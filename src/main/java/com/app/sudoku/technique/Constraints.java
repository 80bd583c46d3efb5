/*
 * Each unit of each unit type gets a bitmask of the values already seen. The first repeat stops
 * the whole run, so one run adds at most one warning.
 */
package com.app.sudoku.technique;

import com.a.a.hint.IndirectHint;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.PuzzleTechnique;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Board;
import com.soltevik.model.Unit;

/**
 * Checks that no unit holds a value twice; a unit that does is reported as a
 * {@link Labels#DUPLICATES} warning.
 */
public final class Constraints implements PuzzleTechnique {

    @Override
    public void execute(Board board, StepCollector collector) throws ContradictionException {
        for (Class type : board.getUnitTypes()) {
            for (Unit unit : board.getUnits(type)) {
                int seen = 0;
                // Only cells 0 to 8 are read, so each unit is taken to hold nine cells.
                for (int i = 0; i < 9; i++) {
                    int value = unit.getCell(i).value;
                    // Value 0 is an empty cell and is never counted as a duplicate.
                    if (value == 0) continue;
                    // Bit v marks value v. For example, values 3, 5, 3 set bits 3 and 5, and the
                    // second 3 finds bit 3 already set.
                    if ((seen & (1 << value)) != 0) {
                        collector.add(new IndirectHint(board, Labels.DUPLICATES, new Object[] { unit.describe(), value }));
                        // The return ends the check of every remaining unit, not just this one.
                        return;
                    }
                    seen |= 1 << value;
                }
            }
        }
    }

    @Override
    public String getDescription() {
        return Labels.DUPLICATES.getTitle();
    }
}
