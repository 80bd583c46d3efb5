package com.search.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Avoidable rectangle on four cells, three of them solved (not given): value would complete a
 * swappable rectangle with cornerValue, so the entries lose it. Type 2 has one open corner, and
 * otherValue goes from the cells seeing both open cells.
 */
public final class AvoidableRectangle extends PatternHint {
    private static final long serialVersionUID = 6205427530591624318L;

    public final List cells;
    public final int value;
    public final int cornerValue;
    public final int otherValue;

    public AvoidableRectangle(List cells, int value, int cornerValue, HashMap entries) {
        this(cells, value, cornerValue, 0, entries);
    }

    public AvoidableRectangle(List cells, int value, int cornerValue, int otherValue, HashMap entries) {
        super(entries, Labels.AVOIDABLE_RECTANGLE, otherValue == 0 ? 4.5 : 4.6);
        this.cells = cells;
        this.value = value;
        this.cornerValue = cornerValue;
        this.otherValue = otherValue;
    }

    @Override
    Collection patternCells() {
        return cells;
    }

    @Override
    Object[] arguments() {
        return new Object[] { Cell.describeAll(cells), value, cornerValue };
    }
}
