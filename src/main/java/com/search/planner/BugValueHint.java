package com.search.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * BUG with one odd cell: every other cell holds two candidates, so the odd cell must take one of
 * its odd values and loses the rest.
 */
public final class BugValueHint extends PatternHint {
    private static final long serialVersionUID = 3021645718003542787L;

    public final Cell cell;
    public final BitSet values;

    public BugValueHint(HashMap entries, Cell cell, BitSet values) {
        super(entries, Labels.BUG, 5.6);
        this.cell = cell;
        this.values = values;
    }

    @Override
    Collection patternCells() {
        return Collections.singletonList(cell);
    }

    @Override
    Object[] arguments() {
        return new Object[] { cell, SudokuUtils.joinBits(values, ", ") };
    }
}
