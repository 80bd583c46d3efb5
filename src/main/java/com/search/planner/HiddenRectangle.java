package com.search.planner;

import com.soltevik.app.text.Labels;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Hidden unique rectangle: the first cell holds only the two values, and linkedValue appears only
 * twice in each link unit joining the fourth cell to the two corners. The fourth cell then
 * cannot hold otherValue.
 */
public final class HiddenRectangle extends PatternHint {
    private static final long serialVersionUID = -2817493512203478829L;

    public final List cells;
    public final int linkedValue;
    public final int otherValue;
    public final Unit firstLink;
    public final Unit secondLink;

    public HiddenRectangle(List cells, int linkedValue, int otherValue, Unit firstLink, Unit secondLink) {
        super(entries((Cell) cells.get(3), otherValue), Labels.HIDDEN_RECTANGLE, 4.7);
        this.cells = cells;
        this.linkedValue = linkedValue;
        this.otherValue = otherValue;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
    }

    private static HashMap entries(Cell target, int value) {
        HashMap entries = new HashMap();
        if (target.candidates.get(value)) {
            entries.put(target, SudokuUtils.singletonBitSet(value));
        }
        return entries;
    }

    @Override
    Collection patternCells() {
        return cells;
    }

    @Override
    Unit[] units() {
        return new Unit[] { firstLink, secondLink };
    }

    @Override
    Object[] arguments() {
        return new Object[] { Cell.describeAll(cells), linkedValue, otherValue, cells.get(3) };
    }
}
