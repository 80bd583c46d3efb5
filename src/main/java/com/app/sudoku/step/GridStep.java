/*
 * A mapped step whose apply hands back its stored startBoard unchanged.
 */
package com.app.sudoku.step;

import com.soltevik.model.Board;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public abstract class GridStep extends MappedStep {
    private static final long serialVersionUID = -3087792187595537516L;

    public final Board startBoard;

    public GridStep(final Board startBoard) {
        // Starts from an empty map, so hasEntries is false unless entries are added to
        // cellsByValue later.
        super(new HashMap());
        this.startBoard = startBoard;
    }

    public Board apply() {
        return startBoard;
    }

    /**
     * Returns null rather than the base's empty list, and being final, subclasses cannot change
     * that.
     */
    public final Collection getExtraCells(final int fromValue, final int toValue) {
        return null;
    }

    public Collection getRelatedCells(final int target) {
        return Collections.emptyList();
    }
}
