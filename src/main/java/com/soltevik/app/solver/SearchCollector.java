package com.soltevik.app.solver;

import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.StepMarker;

/**
 * Hands every step on to its target collector and notes whether one arrived; foundHint is set
 * when that step is a {@link StepMarker}. Callers pass mode 3.
 */
public final class SearchCollector implements StepCollector {
    public final int mode;
    public final Collector target;
    public boolean foundHint;

    public SearchCollector(int mode, Collector target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void add(AbstractStep step) throws ContradictionException {
        if (target.getStep() == null) {
            foundHint = step instanceof StepMarker;
        }
        target.add(step);
    }

    public boolean hasResult() {
        return target.getStep() != null;
    }
}
