/*
 * Base for serializable solving steps. Subclasses supply apply, getBoardAt, getLabel,
 * getCandidateMap and toString. The other queries default to empty maps or lists, null, a priority
 * of 3 and a weight of 1. getCells is built from getBoards, and getUniqueKey joins sequenceId with
 * toString.
 */
package com.app.sudoku.step;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public abstract class AbstractStep implements Serializable {
    private static final long serialVersionUID = 3490871534281467404L;

    /**
     * Used by getUniqueKey as a zero-padded prefix.
     */
    public long sequenceId = 0L;
    public int level = 0;
    public int rank = 0;
    public int mode = 0;

    abstract public Board apply();

    public Map getExtraMap(final int fromValue, final int toValue) {
        return Collections.emptyMap();
    }

    public abstract Cell getBoardAt(int target);

    public abstract String getLabel(final int mode);

    public Collection getExtraCells(final int fromValue, final int toValue) {
        return Collections.emptyList();
    }

    public int getPriority() {
        return 3;
    }

    public Unit[] getRegions(final int target) {
        return null;
    }

    public abstract Map getCandidateMap(final int target);

    public Map getSpecialMap(final int fromValue, final int toValue) {
        return Collections.emptyMap();
    }

    public Collection getCells(final int target) {
        Cell[] boards = getBoards();
        // A null from getBoards gives an empty list, so callers always get a collection; otherwise
        // the list is a view over the array.
        return boards == null ? Collections.emptyList() : Arrays.asList(boards);
    }

    public abstract String toString();

    public Cell[] getBoards() {
        return null;
    }

    public Map getLinkMap(final int fromValue, final int toValue) {
        return Collections.emptyMap();
    }

    public final String getUniqueKey() {
        // Pads to eight digits, so 42 gives "00000042" followed by toString; longer values are not
        // cut, and negatives keep their sign, e.g. -5 gives "-0000005".
        return String.format(Locale.ENGLISH, "%08d", sequenceId) + toString();
    }

    public int getWeight(final int target) {
        return 1;
    }
}
