/*
 * Finds hidden singles by checking, in each unit, every value that has exactly one candidate cell
 * left. The board's unit types are reordered so that blocks come first, which adds block singles
 * ahead of line singles. A cell that is the only place for a value in several units is added once
 * for each of those units. Single hands its data to DeductionStep and takes its rating from the
 * kind of unit, for example 1.5 for a row.
 */
package com.a.a.hint;

import android.net.Uri;

import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.DeductionStep;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Block;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Pattern2;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finds hidden singles: a value with one place left in a unit. Blocks are searched first; a
 * single in a block rates 1.2, in a row or column 1.5, in another region 1.6.
 */
public final class SingleCandidateCheck implements ProgressTechnique {

    @Override
    public void execute(Board board, StepCollector collector) throws ContradictionException, InterruptedException {
        // A copy, so reordering leaves the board's own list alone.
        ArrayList<Class> types = new ArrayList<>(board.getUnitTypes());
        // blocks first, as the easiest place to spot a single
        types.remove(Block.class);
        // Removing first keeps Block from appearing twice; it is inserted even if the board did
        // not list it.
        types.add(0, Block.class);
        for (Class type : types) {
            // Checked once per unit type so that the search can be cancelled.
            if (Thread.interrupted()) throw new InterruptedException();
            for (Unit unit : board.getUnits(type)) {
                for (int value = 1; value <= 9; value++) {
                    if (unit.countCandidate(value) != 1) continue;
                    // The first set bit of the mask is the cell's index within the unit.
                    Cell cell = unit.getCell(unit.candidateMask(value).nextSetBit(0));
                    // The check for an empty cell stops a value that is already placed from being
                    // reported again.
                    if (cell.isEmpty()) {
                        collector.add(new Single(unit, cell, value, board.getCellsWithValue(value),
                                board.candidatesFor(value)));
                    }
                }
            }
        }
    }

    @Override
    public String getDescription() {
        return Labels.HIDDEN_SINGLE.getTitle();
    }

    /** A hidden single: cell takes value, its only place in unit. */
    public static final class Single extends DeductionStep implements ImageSource {
        private static final long serialVersionUID = 2750862466358251046L;

        public Single(Unit unit, Cell cell, int value, ArrayList cells, HashMap candidates) {
            super(unit, cell, value, cells, candidates);
        }

        @Override
        public double getRating() {
            // A Pattern2 region rates 1.6, and any unit that is neither a block nor a Pattern2
            // rates 1.5.
            return region instanceof Block ? 1.2 : region instanceof Pattern2 ? 1.6 : 1.5;
        }

        @Override
        public String getName() {
            return Labels.HIDDEN_SINGLE.getTitle();
        }

        @Override
        public Uri getUri() {
            return Labels.HIDDEN_SINGLE.uri;
        }

        @Override
        public Cell getBoardAt(int level) {
            // The inherited cell is returned only at level 3; other levels give null.
            return level == 3 ? board : null;
        }

        @Override
        public String getLabel(int level) {
            // The text arguments are the inherited cell's text, the inherited index and the unit's
            // description.
            return SudokuUtils.format(SudokuUtils.loadResourceText(Labels.HIDDEN_SINGLE.getTexts(level)),
                    board.toString(), Integer.toString(index), region.describe());
        }

        @Override
        public String toString() {
            return getName() + ": " + super.toString();
        }
    }
}
