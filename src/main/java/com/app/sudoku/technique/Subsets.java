/*
 * For each unit, the empty cells that still have candidates are gathered. Every combination of n
 * of them is merged into one candidate set, for each n from minSize up to the smaller of maxSize
 * and the cell count. Too few values gives a warning. Exactly n values, when hints is set, goes to
 * report. report works out what the other cells of the unit would lose and adds a hint only when
 * something is lost.
 */
package com.app.sudoku.technique;

import com.a.a.C6.NakedSubsetHint;
import com.a.a.hint.IndirectHint;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.soltevik.util.Combinations;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Naked pairs, triples and quads: n marked cells of a unit holding n values between them, which
 * the rest of the unit loses ({@link NakedSubsetHint}, reported only when hints is set). n marked
 * cells holding fewer than n values cannot all be filled: that is reported as a
 * {@link Labels#NO_CANDIDATES} warning.
 */
public final class Subsets implements ProgressTechnique {
    public final boolean hints;
    /** The set sizes searched: from minSize to maxSize. */
    public final int minSize;
    public final int maxSize;

    public Subsets(boolean hints) {
        this(hints, 2, 4);
    }

    public Subsets(boolean hints, int minSize, int maxSize) {
        this.hints = hints;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    @Override
    public void execute(Board board, StepCollector collector) throws ContradictionException, InterruptedException {
        for (Class type : board.getUnitTypes()) {
            for (Unit unit : board.getUnits(type)) {
                // Checked once per unit, so a cancelled search stops between units.
                // Thread.interrupted also clears the flag.
                if (Thread.interrupted()) throw new InterruptedException();
                ArrayList<Cell> marked = new ArrayList<>();
                for (int i = 0; i < 9; i++) {
                    Cell cell = unit.getCell(i);
                    // Empty cells with no candidates are left out, so they never appear in a
                    // subset.
                    if (cell.isEmpty() && !cell.candidates.isEmpty()) marked.add(cell);
                }
                // For example, 3 marked cells with the default sizes 2 to 4 give n = 2 and 3 only.
                for (int n = minSize; n <= maxSize && n <= marked.size(); n++) {
                    Combinations combinations = new Combinations(n, marked.size());
                    while (combinations.advance()) {
                        Cell[] cells = new Cell[n];
                        BitSet values = new BitSet(10);
                        int k = 0;
                        for (int index : combinations.currentIndices()) {
                            cells[k] = marked.get(index);
                            // values is the union of the chosen cells' candidates. For example,
                            // {1,2}, {2,7} and {1,7} give {1,2,7}, whose cardinality is 3 = n, a
                            // naked triple.
                            values.or(cells[k++].candidates);
                        }
                        // This check runs even when hints is false. Each combination that is short
                        // of values adds its own warning unless the collector throws.
                        if (values.cardinality() < n) {
                            collector.add(new IndirectHint(board, Labels.NO_CANDIDATES,
                                    new Object[] { Cell.describeAll(cells), unit.describe() }));
                        } else if (hints && values.cardinality() == n) {
                            report(collector, unit, cells, values);
                        }
                    }
                }
            }
        }
    }

    private static void report(StepCollector collector, Unit unit, Cell[] cells, BitSet values)
            throws ContradictionException {
        HashMap<Cell, BitSet> removals = new HashMap<>();
        for (int i = 0; i < 9; i++) {
            Cell cell = unit.getCell(i);
            boolean inSet = false;
            for (Cell c : cells) inSet |= c.equals(cell);
            // The subset's own cells, filled cells and cells that share no candidate with values
            // lose nothing.
            if (inSet || !cell.isEmpty() || !cell.candidates.intersects(values)) continue;
            // A clone is taken so that and() leaves the cell's candidates untouched. removed ends
            // up as the cell's candidates that lie in values.
            BitSet removed = (BitSet) cell.candidates.clone();
            removed.and(values);
            removals.put(cell, removed);
        }
        // A subset that removes nothing from the unit adds no hint.
        if (removals.isEmpty()) return;
        LinkedHashMap<Cell, BitSet> set = new LinkedHashMap<>();
        // A copy of each subset cell's candidates, kept in subset order.
        for (Cell c : cells) set.put(c, (BitSet) c.candidates.clone());
        int[] digits = new int[values.cardinality()];
        // The digits are listed in ascending order. For example, {1,2,7} gives [1,2,7].
        for (int v = values.nextSetBit(0), k = 0; v >= 0; v = values.nextSetBit(v + 1)) digits[k++] = v;
        collector.add(new NakedSubsetHint(cells, digits, set, removals, unit));
    }

    @Override
    public String getDescription() {
        // Only maxSize decides the title: 2 gives pair, 3 gives triple, and any other value gives
        // quad.
        return (maxSize == 2 ? Labels.NAKED_PAIR : maxSize == 3 ? Labels.NAKED_TRIPLE : Labels.NAKED_QUAD).getTitle();
    }
}
