/*
 * Produces single-digit hints for a board through one of two strategies picked by the constructor
 * argument. Strategy 0 first reports cells that the board's own candidates fix to one digit. It
 * then rebuilds a SudokuGrid, keeps it in state, and reports the cells that only the grid narrows
 * to one digit. Any other strategy reads a Board from state and hints the stored value of one
 * random empty cell, adding nothing when state is null.
 */
package com.a.a.C6;

import com.soltevik.util.SudokuGrid;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.app.sudoku.step.Technique;
import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Row;
import com.soltevik.model.Unit;
import com.a.a.hints.LockedSetHint;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Iterator;

public final class HintProducer implements Technique {
    public Serializable state;
    /**
     * 0 selects the naked-single scan; every other value selects the random-cell branch, both in
     * execute and in getDescription.
     */
    public final int strategy;

    public HintProducer(int i) {
        this.strategy = i;
    }

    @Override
    public final void execute(Board board, StepCollector collector) throws ContradictionException, InterruptedException {
        int nextSetBit;
        switch (strategy) {
            case 0:
                for (Unit unit : board.getUnits(Row.class)) {
                    // Checked once per row, so a cancelled search stops within nine cells;
                    // Thread.interrupted also clears the interrupt flag as it throws.
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    Iterator it = unit.cells.iterator();
                    while (it.hasNext()) {
                        Cell cell = (Cell) it.next();
                        BitSet bitSet = cell.candidates;
                        if (bitSet.cardinality() == 1) {
                            nextSetBit = bitSet.nextSetBit(0);
                            // The digit is the only set bit; the hint also carries every cell
                            // holding that digit and the candidate map for it, and false marks it
                            // as not hidden.
                            collector.add(new SingleHint(cell, nextSetBit, board.getCellsWithValue(nextSetBit), board.candidatesFor(new Integer[]{nextSetBit}), false));
                        }
                    }
                }
                this.state = new SudokuGrid(board);
                int i = 0;
                // Index i walks the 81 cells in row-major order: i = 40 gives row 4, column 4.
                while (i < 81) {
                    SudokuGrid sudokuGrid = (SudokuGrid) this.state;
                    if (sudokuGrid.values[i] == 0) {
                        BitSet candidatesAt = sudokuGrid.candidatesAt(i);
                        // A cell whose own candidates are one digit was hinted by the loop above.
                        if (candidatesAt.cardinality() == 1 && board.cells[i / 9][i % 9].candidates.cardinality() != 1) {
                            int row = i / 9;
                            nextSetBit = candidatesAt.nextSetBit(0);
                            collector.add(new SingleHint(board.cells[row][i % 9], nextSetBit, board.getCellsWithValue(nextSetBit), board.candidatesFor(new Integer[]{nextSetBit}), false));
                        }
                    }
                    i++;
                }
                return;
            default:
                // Tries random cells until an empty one is found, then hints its value from the stored board
                nextSetBit = 0;
                // Checked first because the loop below only ends on an empty cell or a null state.
                if (!hasEmptyCell(board)) {
                    return;
                }
                while (nextSetBit == 0) {
                    Board stored = (Board) this.state;
                    if (stored != null) {
                        // Rounding random()*8 yields 0 to 8, with 0 and 8 half as likely as the
                        // others, since only [0, 0.5) and [7.5, 8) round to them.
                        int row = (int) Math.round(Math.random() * 8.0d);
                        int column = (int) Math.round(Math.random() * 8.0d);
                        Cell cellAt = board.cellAt(row, column);
                        if (cellAt.isEmpty()) {
                            // The value comes from the stored board at the same position, not from
                            // the live board.
                            collector.add(new LockedSetHint(null, cellAt, stored.cellAt(row, column).value, null, null));
                            nextSetBit = 1;
                        }
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    private static boolean hasEmptyCell(Board board) {
        for (Unit row : board.getUnits(Row.class)) {
            if (row.countEmpty() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getDescription() {
        switch (this.strategy) {
            case 0:
                return Labels.getString(LabelIds.producer_naked_singles);
            default:
                return Labels.getString(LabelIds.producer_brute_force);
        }
    }
}
