/*
 * Declares a solving technique: a description, plus an execute method that gets a board and a
 * StepCollector and may throw ContradictionException or InterruptedException.
 */
package com.app.sudoku.step;

import com.soltevik.model.Board;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;

public interface Technique {
    String getDescription();

    void execute(final Board board, final StepCollector stepCollector) throws ContradictionException, InterruptedException;
}
