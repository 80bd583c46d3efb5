package com.app.sudoku.solver;

import com.app.sudoku.step.AbstractStep;

/**
 * Receives the steps a technique finds.
 */
public interface StepCollector {
    void add(AbstractStep step) throws ContradictionException;

    default void addStep(AbstractStep step) throws ContradictionException {
        add(step);
    }
}
