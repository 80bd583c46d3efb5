package com.search.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

/**
 * BUG with one odd value spread over several cells: one of them holds it, so the cells seeing
 * all of them lose it.
 */
public final class BugSingleHint extends PatternHint {
    private static final long serialVersionUID = -1838263394786624770L;

    public final Cell[] cells;
    public final int value;

    public BugSingleHint(HashMap entries, Cell[] cells, int value) {
        super(entries, Labels.BUG, 5.7);
        this.cells = cells;
        this.value = value;
    }

    @Override
    Collection patternCells() {
        return Arrays.asList(cells);
    }

    @Override
    Object[] arguments() {
        return new Object[] { Cell.describeAll(cells), value };
    }
}
