/*
 * Describes a BUG plus naked-set step for PatternHint to render: the constructor passes the
 * removal entries, the BUG label and the fixed rating 5.8 up to the base, and the overrides supply
 * the highlighted cells, the one highlighted unit and the template arguments.
 */
package com.search.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;

/**
 * BUG whose odd values form a naked set with other cells of a common unit: the rest of the unit
 * loses the set's values.
 */
public final class BugMultiHint extends PatternHint {
    private static final long serialVersionUID = -5210473003546447136L;

    public final Cell[] oddCells;
    public final Cell[] setCells;
    public final HashMap oddValues;
    public final BitSet values;
    public final BitSet setValues;
    public final Unit unit;

    public BugMultiHint(HashMap entries, Cell[] oddCells, Cell[] setCells, HashMap oddValues,
                        BitSet values, BitSet setValues, Unit unit) {
        super(entries, Labels.BUG, 5.8);
        this.oddCells = oddCells;
        this.setCells = setCells;
        this.oddValues = oddValues;
        this.values = values;
        this.setValues = setValues;
        this.unit = unit;
    }

    @Override
    Collection patternCells() {
        // Copies into an ArrayList because the fixed-size Arrays.asList view would throw on
        // addAll; odd cells come first, then set cells, and a cell in both arrays appears twice.
        ArrayList cells = new ArrayList(Arrays.asList(oddCells));
        cells.addAll(Arrays.asList(setCells));
        return cells;
    }

    @Override
    Unit[] units() {
        return new Unit[] { unit };
    }

    @Override
    Object[] arguments() {
        // PatternHint puts the name before these and the removals after them, so the template
        // receives four arguments.
        return new Object[] { Cell.describeAll(oddCells), SudokuUtils.joinBits(values, ", ") };
    }
}
