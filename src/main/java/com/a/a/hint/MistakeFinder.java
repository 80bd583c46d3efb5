package com.a.a.hint;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.ProgressTechnique;
import com.app.sudoku.step.PuzzleTechnique;

import java.util.ArrayList;

/**
 * Finds filled cells whose value differs from the solution.
 */
public final class MistakeFinder implements ProgressTechnique, PuzzleTechnique {
    public final Board solution;
    public final boolean showAll;

    /**
     * Default constructor.
     *
     * @param s Used to compare cell values to the solution.
     * @param showAll Passed on to the hint to choose how several mistakes are described.
     */
    public MistakeFinder(Board s, boolean showAll) {
        this.solution = s;
        this.showAll = showAll;
    }

    @Override
    public void execute(Board grid, StepCollector s) throws ContradictionException {
        Board solution = this.solution;
        // Without a solution there is nothing to compare against, so no hint is produced.
        if (solution == null) {return;}
        ArrayList<Cell> mistakes = new ArrayList<>();
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                int val = grid.valueAt(col, row);
                int sol = solution.valueAt(col, row);
                // Empty cells (0) are never reported, only filled cells that differ from the
                // solution.
                if (val != 0 && val != sol) {
                    mistakes.add(grid.cellAt(col, row));
                }
            }
        }
        // All mistakes go into one hint in row order, and no hint is added when there are none.
        if (mistakes.size() > 0) {
            GroupHint hint = new GroupHint(grid);
            hint.cells = mistakes;
            hint.showMistakes = this.showAll;
            // Starts empty and is filled when the hint is applied.
            hint.steps = new ArrayList<>();
            hint.label = Cell.joinNames(mistakes.toArray(new Cell[mistakes.size()]));
            s.add(hint);
        }
    }

    @Override
    public String getDescription() {
        return null;
    }
}
