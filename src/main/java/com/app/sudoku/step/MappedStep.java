/*
 * A step driven by a map from cells to BitSet masks. apply masks each cell, records every mask in
 * usedPairs, and may also set one value. getCandidateMap returns that record, so it stays empty
 * until apply has run.
 */
package com.app.sudoku.step;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.FixedCell;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MappedStep extends AbstractStep {
    private static final long serialVersionUID = -1396467839990195945L;

    public final Map cellsByValue;
    public final HashMap usedPairs;

    public MappedStep(final Map cellsByValue) {
        this.cellsByValue = cellsByValue;
        this.usedPairs = new HashMap();
    }

    public int getStartIndex() {
        return 0;
    }

    public Board apply() {
        Board b = null;
        for (Iterator i = cellsByValue.keySet().iterator(); i.hasNext(); ) {
            final Cell cell = (Cell) i.next();
            // The first cell's grid becomes the result; with an empty map no grid is found and
            // apply returns null.
            if (b == null)
                b = cell.grid;
            // The FixedCell key is built before applyMask runs on the cell.
            FixedCell fixedCell = new FixedCell(cell);
            BitSet mask = (BitSet) cellsByValue.get(cell);
            usedPairs.put(fixedCell, mask);
            cell.applyMask(mask);
        }
        // The base getBoardAt returns null, so nothing is set unless a subclass returns a cell for
        // 3; that cell's given value goes in at getStartIndex, which is 0 by default.
        if (getBoardAt(3) != null) {
            final Cell cell = getBoardAt(3);
            cell.setValue(getStartIndex(), cell.given);
        }
        return b;
    }

    public Map getCandidateMap(final int target) {
        return usedPairs;
    }

    @Override
    public Cell getBoardAt(final int target) {
        return null;
    }

    public boolean hasEntries() {
        return !cellsByValue.isEmpty();
    }
}
