/*
 * Searches every block and row or column that intersect, for each value. find() collects the cells
 * of the source unit that still hold the value and gives up as soon as one lies outside the target
 * unit. From two places upward, every other cell of the target that holds the value is turned into
 * a removal. Step keeps both units and the places so the hint view can show the regions and name
 * them in the text. For example, if value 5 in a block fits only two cells of one row, the other
 * cells of that row holding 5 lose it, rated 2.6.
 */
package com.a.a.hint;

import android.net.Uri;

import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.ImageSource;
import com.app.sudoku.step.MappedStep;
import com.app.sudoku.step.ProgressTechnique;
import com.soltevik.app.text.Labels;
import com.soltevik.model.Block;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Column;
import com.soltevik.model.Row;
import com.soltevik.model.Unit;
import com.soltevik.util.SudokuUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds locked candidates: the places of a value in a block all lie in one row or column
 * (pointing, rated 2.6), so the rest of that line loses the value; or its places in a row or
 * column all lie in one block (claiming, 2.8), so the rest of the block loses it.
 */
public final class LockedCandidates implements ProgressTechnique {

    @Override
    public void execute(Board board, StepCollector collector) throws ContradictionException, InterruptedException {
        // Pass 0 is pointing and pass 1 is claiming, so every pointing step is added before any
        // claiming step.
        for (int claiming = 0; claiming < 2; claiming++) {
            // Checked once per pass, not for each unit.
            if (Thread.interrupted()) throw new InterruptedException();
            for (Unit block : board.getUnits(Block.class)) {
                for (Class type : new Class[] { Row.class, Column.class }) {
                    for (Unit line : board.getUnits(type)) {
                        // Only a line that crosses the block can lock a value into it.
                        if (!block.sharesCellWith(line)) continue;
                        // Swapping source and target is the only difference between pointing and
                        // claiming.
                        Unit from = claiming == 0 ? block : line;
                        Unit to = claiming == 0 ? line : block;
                        for (int value = 1; value <= 9; value++) {
                            find(collector, from, to, value, claiming == 0 ? 2.6 : 2.8);
                        }
                    }
                }
            }
        }
    }

    private static void find(StepCollector collector, Unit from, Unit to, int value, double rating)
            throws ContradictionException {
        ArrayList<Cell> places = new ArrayList<>();
        for (Object o : from.cells) {
            Cell cell = (Cell) o;
            if (!cell.isEmpty() || !cell.candidates.get(value)) continue;
            // One place outside the intersection means the value is not locked, so the whole pair
            // is rejected.
            if (to.indexOf(cell) < 0) return;
            places.add(cell);
        }
        // one place is a hidden single
        if (places.size() < 2) return;
        // Each affected cell loses only this one value, held in a singleton BitSet.
        HashMap<Cell, java.util.BitSet> removals = new HashMap<>();
        for (Object o : to.cells) {
            Cell cell = (Cell) o;
            // Cells in the intersection are skipped, because they are the places where the value
            // is locked.
            if (cell.isEmpty() && cell.candidates.get(value) && from.indexOf(cell) < 0) {
                removals.put(cell, SudokuUtils.singletonBitSet(value));
            }
        }
        // A locked value whose line or block has nothing left to remove gives no step.
        if (!removals.isEmpty()) collector.add(new Step(removals, places, value, from, to, rating));
    }

    @Override
    public String getDescription() {
        return Labels.LOCKED_CANDIDATES.getTitle();
    }

    /** The value of from is locked in its cells shared with to; the rest of to loses it. */
    public static final class Step extends MappedStep implements ImageSource {
        private static final long serialVersionUID = 6027443151873304467L;

        /**
         * The cells of from that still hold the value, all inside to.
         */
        public final ArrayList<Cell> places;
        public final int value;
        public final Unit from, to;
        /**
         * 2.6 when from is a block (pointing) and 2.8 when from is a line (claiming), as chosen in
         * execute.
         */
        public final double rating;

        public Step(Map removals, ArrayList<Cell> places, int value, Unit from, Unit to, double rating) {
            super(removals);
            this.places = places;
            this.value = value;
            this.from = from;
            this.to = to;
            this.rating = rating;
        }

        @Override
        public double getRating() {
            return rating;
        }

        @Override
        public String getName() {
            return Labels.LOCKED_CANDIDATES.getTitle();
        }

        @Override
        public Uri getUri() {
            return Labels.LOCKED_CANDIDATES.uri;
        }

        @Override
        public String getLabel(int level) {
            // The text arguments are the value, the source unit, the target unit, the locked
            // places and the cells being cleared.
            return SudokuUtils.format(SudokuUtils.loadResourceText(Labels.LOCKED_CANDIDATES.getTexts(level)),
                    Integer.toString(value), from.describe(), to.describe(), Cell.describeAll(places),
                    Cell.describeAll(cellsByValue.keySet()));
        }

        @Override
        public Unit[] getRegions(int level) {
            // Level 1 hides both units; higher levels highlight them.
            return level == 1 ? null : new Unit[] { from, to };
        }

        @Override
        public Map getSpecialMap(int level, int page) {
            // The cells being cleared are marked only at level 3.
            return level == 3 ? cellsByValue : null;
        }

        @Override
        public String toString() {
            return getName() + ": " + from.describe() + ", " + to.describe() + ": " + value;
        }
    }
}
