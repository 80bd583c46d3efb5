/*
 * Checks the grid by backtracking and reports one step based on how many solutions it found.
 * execute first builds, for each of the 81 cells, the indices of its distinct peers across every
 * unit the board reports for it. A given value that repeats in a peer ends the search early.
 * Otherwise count() fills the empty cell with the fewest candidates first and stops after two
 * solutions. One solution becomes a fully filled copy of the board; two or more give an unsolvable
 * message.
 */
package com.a.a.hint;

import com.soltevik.model.Board;
import com.soltevik.model.Cell;
import com.soltevik.model.Unit;
import com.app.sudoku.solver.ContradictionException;
import com.app.sudoku.solver.StepCollector;
import com.app.sudoku.step.Technique;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;

import java.util.Iterator;

/**
 * Solves the grid by trying values, counting up to two solutions. A unique solution is reported
 * as a {@link MergeHint} that fills the grid, several as a {@link DirectHint}; none adds nothing.
 */
public final class BruteForce implements Technique {

    @Override
    public void execute(Board grid, StepCollector collector) throws ContradictionException, InterruptedException {
        // The peers of each cell over all units of the board, rows, columns, blocks and patterns.
        final int[][] peers = new int[81][];
        final int[] values = new int[81];
        for (int i = 0; i < 81; i++) {
            // Cell index i is y * 9 + x, the same layout used for p below; for example, i = 10 is
            // x = 1, y = 1.
            final Cell cell = grid.cellAt(i % 9, i / 9);
            values[i] = cell.value;
            // seen removes duplicates, because a cell shared by a row and a block would otherwise
            // be listed twice.
            final boolean[] seen = new boolean[81];
            int count = 0;
            for (Iterator u = grid.getUnitsContaining(cell).iterator(); u.hasNext(); ) {
                final Unit unit = (Unit) u.next();
                // Assumes that every unit holds exactly 9 cells.
                for (int k = 0; k < 9; k++) {
                    final Cell peer = unit.getCell(k);
                    final int p = peer.y * 9 + peer.x;
                    if (p != i && !seen[p]) {
                        seen[p] = true;
                        count++;
                    }
                }
            }
            peers[i] = new int[count];
            for (int p = 0, k = 0; p < 81; p++) {
                if (seen[p]) {
                    peers[i][k++] = p;
                }
            }
        }
        for (int i = 0; i < 81; i++) {
            for (int p : peers[i]) {
                // The grid already breaks a rule, so no hint is added at all.
                if (values[i] != 0 && values[i] == values[p]) {
                    return;
                }
            }
        }
        final int[] solution = new int[81];
        // found starts at 0, so the first complete grid reached is the one copied into solution.
        final int solutions = count(values, peers, solution, 0);
        // Zero solutions add no step.
        if (solutions == 1) {
            // A copy, so the caller's grid is left unchanged.
            final Board solved = new Board(grid);
            for (int i = 0; i < 81; i++) {
                solved.cellAt(i % 9, i / 9).value = solution[i];
            }
            collector.add(new MergeHint(grid, solved));
        } else if (solutions > 1) {
            collector.add(new DirectHint(grid, Labels.UNSOLVABLE, new Object[0]));
        }
    }

    /**
     * Counts the solutions of values, up to two, filling the empty cell with the fewest
     * possibilities first; the first solution found is copied to solution.
     */
    private static int count(int[] values, int[][] peers, int[] solution, int found) throws InterruptedException {
        // Checked on every recursive call so that a long search can be cancelled.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int best = -1;
        int bestMask = 0;
        int bestCount = 10;
        // The scan stops as soon as a cell with exactly one candidate is found, since no cell can
        // do better.
        for (int i = 0; i < 81 && bestCount > 1; i++) {
            if (values[i] == 0) {
                // 0x3fe has bits 1 to 9 set, one bit per digit; an empty peer clears bit 0, which
                // is not in the mask.
                int mask = 0x3fe;
                for (int p : peers[i]) {
                    mask &= ~(1 << values[p]);
                }
                final int n = Integer.bitCount(mask);
                // An empty cell with no candidates is a dead end, so this branch adds no
                // solutions.
                if (n == 0) {
                    return found;
                }
                if (n < bestCount) {
                    best = i;
                    bestMask = mask;
                    bestCount = n;
                }
            }
        }
        // No empty cell is left, so values is a full solution.
        if (best < 0) {
            if (found == 0) {
                System.arraycopy(values, 0, solution, 0, 81);
            }
            return found + 1;
        }
        // Stops trying digits once two solutions are known, because the count is never needed past
        // two.
        for (int v = 1; v <= 9 && found < 2; v++) {
            if ((bestMask & (1 << v)) != 0) {
                values[best] = v;
                found = count(values, peers, solution, found);
            }
        }
        // Clears the cell on the way back, so values is unchanged when the call returns.
        values[best] = 0;
        return found;
    }

    @Override
    public String getDescription() {
        return Labels.getString(LabelIds.producer_brute_force);
    }
}
