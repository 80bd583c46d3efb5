package com.soltevik.app.solver;

import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.AbstractStep;

/**
 * Keeps the first step it is given and then stops the search by throwing
 * ContradictionException. Callers pass mode 0.
 */
public class Collector implements StepCollector {
    private AbstractStep step;

    public Collector(int mode) {
    }

    @Override
    public void add(AbstractStep step) throws ContradictionException {
        if (this.step == null) {
            this.step = step;
        }
        throw new ContradictionException();
    }

    public AbstractStep getStep() {
        return step;
    }

    public AbstractStep first() {
        return step;
    }

    public AbstractStep getResult() {
        return step;
    }

    public AbstractStep getFatalStep() {
        return step;
    }
}
