package com.app.lib.steps;

import com.app.lib.collect.StepAccumulator;
import com.app.sudoku.step.AbstractStep;

/**
 * Collects every step a technique reports into a {@link StepBuffer}, without stopping it.
 */
public final class StepCollector extends StepAccumulator {

    public StepCollector(StepBuffer target) {
        super(target);
    }

    @Override
    public void add(AbstractStep step) {
        ((StepBuffer) target).add(step);
    }
}
