/*
 * Compares a board's candidate marks with a known solution and with the candidates the board's
 * values allow, then reports what it finds as one hint. computeCandidates fills two maps that
 * execute reads afterwards: cells that should gain candidates, and cells holding marks the grid
 * rules out. In mode 0 the maps become an EliminationHint once at least one empty cell has marks.
 * In any other mode they become a PlacementHint only when no empty cell has marks, so every empty
 * cell gets its full allowed set. The hint keeps the collector's own map objects, and a later
 * computeCandidates call with a non-null solution and board clears them.
 */
package com.a.a.hint;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.ProgressTechnique;
import com.app.sudoku.step.PuzzleTechnique;
import com.soltevik.util.BitSetIterator;
import com.soltevik.util.SudokuGrid;
import com.soltevik.util.SudokuUtils;

import java.util.BitSet;
import java.util.HashMap;

/**
 * Checks the marked candidates against the solution, or fills in candidates
 * where none are marked.
 */
public final class CandidateCollector implements ProgressTechnique, PuzzleTechnique {
    public final Board solution;
    public SudokuGrid calc;
    public Board grid;
    /**
     * Per empty cell, the candidates to add: the full allowed set for an unmarked cell, or only
     * the solution digit when a marked cell lacks it.
     */
    public final HashMap<Cell, BitSet> solutionCache;
    /**
     * Per marked empty cell, the marked digits that the grid's allowed candidates exclude; cells
     * with no such digit have no entry.
     */
    public final HashMap<Cell, BitSet> badSolutionCache;

    /**
     * Default constructor.
     * @param s Used to compare candidates to the solution.
     * @param mode 0 to check the marked candidates, otherwise to fill in candidates.
     */
    public CandidateCollector(Board s, final int mode) {
        this.mode = mode;
        this.solution = s;
        this.solutionCache = new HashMap<>();
        this.badSolutionCache = new HashMap<>();
    }
    public final int mode;
    @Override
    public void execute(Board currentBoard, StepCollector s) throws ContradictionException {
        switch (mode) {
            case 0: {
                final boolean completed = this.computeCandidates(currentBoard);
                HashMap<Cell, BitSet> s5 = this.solutionCache;
                // Mode 0 reports only when some empty cell has marks and at least one map is
                // non-empty, so a board with no marks at all gives no hint here.
                if (!completed && (s5.size() > 0 || this.badSolutionCache.size() > 0)) {
                    final EliminationHint hint = new EliminationHint(currentBoard);
                    hint.eliminations = s5 == null ? new HashMap<Cell, BitSet>() : s5;
                    hint.fixedCells = this.badSolutionCache == null ? new HashMap<Cell, BitSet>() : this.badSolutionCache;
                    hint.highlights = new HashMap<>();
                    s.add(hint);
                }
                break;
            }
            default: {
                boolean completev = this.computeCandidates(currentBoard);
                HashMap<Cell, BitSet> s5 = this.solutionCache;
                // completev is true when no empty cell carried marks, so solutionCache holds the
                // allowed set for every empty cell.
                if (completev && s5.size() > 0) {
                    final PlacementHint pl = new PlacementHint(s5);
                    pl.placements = s5 == null ? new HashMap<Cell, BitSet>() : s5;
                    s.add(pl);
                }
                break;
            }
        }
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Compares the candidates of the empty cells with the solution and with
     * the candidates the grid allows.
     * @return <code>true</code> if no empty cell has candidates marked, or if there is no solution or grid.
     */
    public boolean computeCandidates(Board g) {
        final Board solution = this.solution;
        boolean hasAllCandidates = true;
        if (solution != null && g != null) {
            this.grid = g;
            // Allowed candidates come from the board's current values and are read by row-major
            // index y*9+x; for example x=3, y=2 gives 21.
            this.calc = new SudokuGrid(g);
            // Both maps are cleared on each call so that entries from an earlier board do not
            // carry over.
            this.solutionCache.clear();
            this.badSolutionCache.clear();
            for (int y = 0; y < 9; y++) {
                for (int x = 0; x < 9; x++) {
                    Cell cell = this.grid.cellAt(x, y);
                    if (!cell.isEmpty()) {
                        continue;
                    }
                    final BitSet mask = cell.candidates;
                    // A cell with no marks is not checked against the solution; it just receives
                    // every allowed candidate.
                    if (mask.cardinality() == 0) {
                        this.solutionCache.put(cell, this.calc.candidatesAt((y*9)+x));
                        continue;
                    }
                    // One marked cell is enough to make the result false, even when other empty
                    // cells have no marks.
                    hasAllCandidates = false;
                    final int solutionValue = solution.cellAt(x, y).value;
                    // The bit index equals the digit, so this tests whether the solution digit is
                    // among the marks; if it is not, only that digit is queued for adding.
                    if (!cell.candidates.get(solutionValue)) {
                        this.solutionCache.put(cell, SudokuUtils.bitSetOf(solutionValue));
                    }
                    final BitSetIterator it = new BitSetIterator(mask);
                    BitSet bad = null;
                    while(it.hasNext()) {
                        int val = it.next();
                        // Each marked digit outside the allowed set goes into a BitSet that is
                        // created on first need, so the cell gets an entry only if it has at least
                        // one such digit.
                        if (!this.calc.candidatesAt((y*9)+x).get(val)) {
                            if (bad == null) {
                                bad = new BitSet();
                                this.badSolutionCache.put(cell, bad);
                            }
                            bad.set(val);
                        }
                    }
                }
            }
        }
        return hasAllCandidates;
    }
}
