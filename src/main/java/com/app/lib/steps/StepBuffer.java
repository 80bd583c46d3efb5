package com.app.lib.steps;

import com.app.sudoku.step.AbstractStep;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * The steps of one pass in comparator order; steps the comparator finds equal are kept once.
 * Callers pass kind 3.
 */
public final class StepBuffer implements StepList {
    public final int kind;
    public final TreeSet<AbstractStep> steps;

    public StepBuffer(int kind, Comparator<AbstractStep> comparator) {
        this.kind = kind;
        this.steps = new TreeSet<>(comparator);
    }

    public void add(AbstractStep step) {
        steps.add(step);
    }

    @Override
    public List getSteps() {
        return new ArrayList<>(steps);
    }
}
