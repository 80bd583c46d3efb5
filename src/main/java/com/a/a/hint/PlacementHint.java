/*
 * A step that adds candidates to cells: apply walks each cell's BitSet in placements and adds
 * every set digit. The map given to the constructor goes to MappedStep, while placements is a
 * separate public field that the creator sets. CandidateCollector sets both to the same map. The
 * texts, name and link come from the FILL_CANDIDATES label, and getExtraMap exposes placements for
 * type 2.
 */
package com.a.a.hint;

import android.net.Uri;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.StepMarker;
import com.soltevik.app.text.Labels;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.Collection;
import java.util.Map;

/**
 * Adds candidates to cells.
 */
public final class PlacementHint extends MappedStep implements ImageSource, StepMarker {
    private static final long serialVersionUID = -4302698125420567427L;
    /**
     * Candidates to add to each cell.
     */
    public Map<Cell, BitSet> placements;

    public PlacementHint(Map<Cell, BitSet> solutionCache) {
        super(solutionCache);
    }

    /**
     * Adds the candidates to their cells.
     * @return The grid of the cells.
     */
    @Override
    public Board apply() {
        // The returned board is that of the first cell visited, or null when placements is empty.
        Board grid = null;
        final Map<Cell, BitSet> extra = this.placements;
        for (Cell c : extra.keySet()) {
            if (grid == null) {
                grid = c.board;
            }
            BitSet bitSet = extra.get(c);
            int from = 0;
            // nextSetBit visits the set bits in order; for example {2, 7} adds 2, then 7, then
            // returns -1 from 8 and the loop stops. A null BitSet adds nothing.
            while (from >= 0 && bitSet != null && bitSet.nextSetBit(from) >= 0) {
                int next = bitSet.nextSetBit(from);
                from = next + 1;
                c.addCandidate(next);
            }
        }
        return grid;
    }

    @Override
    public Map getExtraMap(int type, int hash) {
        return type == 2 ? placements : null;
    }

    @Override
    public Collection getExtraCells(int type, final int difficulty) {
        return null;
    }

    @Override
    public String getLabel(int n) {
        String str = SudokuUtils.loadResourceText(Labels.FILL_CANDIDATES.getVariantTextKey(n));
        // The arguments are the cell count and the total number of candidates; for example, cells
        // with 3 and 4 candidates give 2 and 7.
        Object[] args = {placements.size(), 0};
        Map<Cell, BitSet> extra = placements;
        for (BitSet e : extra.values()) {
            args[1] = ((Integer) args[1]) + e.cardinality();
        }
        return SudokuUtils.format(str, args);
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public Uri getUri() {
        return Labels.FILL_CANDIDATES.uri;
    }

    @Override
    public String getName() {
        return Labels.FILL_CANDIDATES.getTitle();
    }

    @Override
    public double getRating() {
        return 0;
    }

    @Override
    public String toString() {
        return Labels.FILL_CANDIDATES.describe(
                Cell.joinNames(this.placements.keySet().toArray(new Cell[this.placements.size()])));
    }
}
