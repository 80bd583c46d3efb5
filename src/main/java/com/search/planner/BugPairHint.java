package com.search.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;

/**
 * BUG with two odd cells in one unit that share one more value: one of them holds its odd value,
 * so the other cannot take the shared value and both lose it.
 */
public final class BugPairHint extends PatternHint {
    private static final long serialVersionUID = 7722313447154620930L;

    public final Cell cellA;
    public final Cell cellB;
    public final HashMap oddValues;
    public final BitSet values;
    public final int sharedValue;
    public final Unit unit;

    public BugPairHint(HashMap entries, Cell cellA, Cell cellB, HashMap oddValues, BitSet values,
                       int sharedValue, Unit unit) {
        super(entries, Labels.BUG, 5.7);
        this.cellA = cellA;
        this.cellB = cellB;
        this.oddValues = oddValues;
        this.values = values;
        this.sharedValue = sharedValue;
        this.unit = unit;
    }

    @Override
    Collection patternCells() {
        return Arrays.asList(cellA, cellB);
    }

    @Override
    Unit[] units() {
        return new Unit[] { unit };
    }

    @Override
    Object[] arguments() {
        return new Object[] { Cell.describeAll(new Cell[] { cellA, cellB }), SudokuUtils.joinBits(values, ", ") };
    }
}
