package com.soltevik.app.solver;

import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Board;

/**
 * Base of the techniques that report their steps through collectHints. id names the technique,
 * level the number of cells its chains join (2 for pairs); the name follows the chain label.
 */
public abstract class StepFinder implements ProgressTechnique {
    public final int id;
    public final int level;

    public StepFinder(int id, int level) {
        this.id = id;
        this.level = level;
    }

    public abstract void collectHints(Board board, StepCollector collector)
            throws ContradictionException, InterruptedException;

    @Override
    public void execute(Board board, StepCollector collector) throws ContradictionException, InterruptedException {
        collectHints(board, collector);
    }

    @Override
    public String getDescription() {
        return (level <= 2 ? Labels.BIVALUE_CHAIN : Labels.MULTI_CHAIN).getTitle();
    }
}
