package com.app.lib.collect;

import com.app.sudoku.solver.StepCollector;

/**
 * A step collector that keeps what it collects in target.
 */
public abstract class StepAccumulator implements StepCollector {
    public final Object target;

    protected StepAccumulator(Object target) {
        this.target = target;
    }
}
