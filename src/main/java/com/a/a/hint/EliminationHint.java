/*
 * A grid step that adds the candidates held in eliminations and then removes those held in
 * fixedCells. Each removal is recorded in highlights so it can be shown later. The label, name and
 * link come from the CHECK_CANDIDATES label. getExtraMap exposes the added sets and
 * getCandidateMap the recorded removals, both for type 2. highlights must be set before apply is
 * called.
 */
package com.a.a.hint;

import android.net.Uri;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.FixedCell;
import com.app.sudoku.step.GridStep;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.StepMarker;
import com.soltevik.app.text.Labels;
import com.soltevik.util.BitSetIterator;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A step that adds missing candidates to cells and removes candidates that do not match the solution.
 */
public final class EliminationHint extends GridStep implements ImageSource, StepMarker {
    private static final long serialVersionUID = -4302698125420567427L;
    /**
     * Candidates to add to each cell.
     */
    public Map<Cell,BitSet> eliminations;
    /**
     * Wrong candidates to remove from each cell.
     */
    public Map<Cell,BitSet> fixedCells;
    /**
     * The removed candidates, recorded when the step is applied.
     */
    public HashMap<FixedCell,BitSet> highlights;

    public EliminationHint(Board grid) {
        super(grid);
    }

    /**
     * Adds and removes the candidates.
     * @return The affected grid.
     */
    @Override
    public Board apply() {
        // The returned board is taken from the first cell visited in either map; when both maps
        // are empty it stays null.
        Board grid = null;
        BitSetIterator it = new BitSetIterator();
        Map<Cell,BitSet> extra = eliminations;
        for (Cell c : extra.keySet()) {
            if (grid == null) {
                grid = c.board;
            }
            BitSet bitSet = extra.get(c);
            it.reset(bitSet);
            while (it.hasNext()) {
                int i1 = it.next();
                c.addCandidate(i1);
            }
        }

        extra = fixedCells;
        for (Cell c : extra.keySet()) {
            if (grid == null) {
                grid = c.board;
            }
            BitSet bitSet = extra.get(c);
            // A FixedCell is made from the cell before its candidates are removed, and it is
            // paired with the removed set in highlights.
            FixedCell fixedCell = new FixedCell(c);
            highlights.put(fixedCell, bitSet);
            it.reset(bitSet);
            while (it.hasNext()) {
                int i1 = it.next();
                c.removeCandidate(i1);
            }
        }

        return grid;
    }

    @Override
    public String getLabel(int n) {
        String str = SudokuUtils.loadResourceText(Labels.CHECK_CANDIDATES.getVariantTextKey(n));
        // The arguments are: cells gaining candidates, total candidates added, cells losing
        // candidates and total removed; for example, two cells gaining 3 and 1 give 2 and 4 for
        // the first pair.
        Object[] args = {eliminations.size(), 0,fixedCells.size(),0};
        Map<Cell, BitSet> extra = eliminations;
        for (BitSet e : extra.values()) {
            args[1] = ((Integer) args[1]) + e.cardinality();
        }
        extra = fixedCells;
        for (BitSet e : extra.values()) {
            args[3] = ((Integer) args[3]) + e.cardinality();
        }
        return SudokuUtils.format(str, args);
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public Uri getUri() {
        return Labels.CHECK_CANDIDATES.uri;
    }

    @Override
    public String getName() {
        return Labels.CHECK_CANDIDATES.getTitle();
    }

    @Override
    public double getRating() {
        return 0;
    }

    @Override
    public Map getExtraMap(int type, int hash) {
        return type == 2 ? eliminations : null;
    }

    @Override
    public Map getCandidateMap(int type) {
        // Entries appear here only once apply has run, since apply is what fills highlights.
        return type == 2 ? highlights : null;
    }

    @Override
    public String toString() {
        Map<Cell,BitSet> extra = this.eliminations;

        String user_transient = Cell.joinNames(extra.keySet().toArray(new Cell[extra.size()]));

        Map<Cell,BitSet> fixed = this.fixedCells;
        String user_int = Cell.joinNames(fixed.keySet().toArray(new Cell[fixed.size()]));
        // Names the cells gaining candidates when there are any, and otherwise the cells losing
        // them.
        return Labels.CHECK_CANDIDATES.describe(extra.size() > 0 ? user_transient : user_int);
    }
}
