/*
 * A step that fixes one value in one cell: apply writes board.given at index on board and returns
 * that cell's grid. Equality and hashing rest on board and index alone. Region, cells and cellMap
 * are only handed back through getRegions, getCells, getLinkMap and toString.
 */
package com.app.sudoku.step;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract class for deductive (non-pattern) steps
 *
 */
public abstract class DeductionStep extends AbstractStep {
    private static final long serialVersionUID = 8771684843294700616L;

    public final Unit region;
    public final Cell board;
    public final int index;
    public final Collection cells;
    public final Map cellMap;

    /**
     * Keeps the caller's list and map as they are, so later changes made by the caller show
     * through getCells and getLinkMap.
     */
    public DeductionStep(final Unit region, final Cell board,
                         final int index, final List cells, final HashMap cellMap) {
        this.region = region;
        this.board = board;
        this.index = index;
        this.cells = cells;
        this.cellMap = cellMap;
    }

    @Override
    public final Board apply() {
        board.setValue(index, board.given);
        return board.grid;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which also looks only at board and index.
        return board.hashCode() ^ index;
    }

    @Override
    public final boolean equals(final Object other) {
        // Instances of two different subclasses compare equal when board and index match.
        if (!(other instanceof DeductionStep))
            return false;
        DeductionStep o = (DeductionStep) other;
        return board.equals(o.board) && index == o.index;
    }

    @Override
    public final Unit[] getRegions(final int target) {
        // A null region yields null rather than an empty array, the same as the base default.
        return region == null ? null : new Unit[]{region};
    }

    @Override
    public final Map getCandidateMap(final int target) {
        return Collections.emptyMap();
    }

    @Override
    public Collection getCells(final int target) {
        return cells;
    }

    @Override
    public String toString() {
        // With no region the text starts with ": ", e.g. ": " then the cell text then ": 5" for
        // index 5.
        return (region == null ? "" : region.describe()) + ": " + board.toString() + ": " + index;
    }

    @Override
    public Map getLinkMap(final int fromValue, final int toValue) {
        // Returns the same map whatever value range is asked for.
        return cellMap;
    }
}
