/*
 * Fills an empty grid with a random solution by depth-first backtracking over cells 0 to 80, and
 * counts the solutions of grid by always branching on the empty cell with the fewest allowed
 * values. Both searches work on the private values array, indexed y * 9 + x. Both call check at
 * every node, which throws InterruptedException once the deadline set by start has passed or the
 * thread is interrupted. generate stores its board in grid, so a later search counts that same
 * board unless grid is reassigned; search adds to nodeCount and solutionCount without resetting
 * them.
 */
package com.soltevik.app.solver;

import com.soltevik.model.Board;

import java.util.Random;

/**
 * Backtracking solver of the puzzle generator. generate fills an empty grid with a random
 * solution; search counts the solutions of grid, up to maxSolutions. Both give up with
 * InterruptedException after timeLimit ms (0: no limit) or when the thread is interrupted.
 */
public final class Solver {
    public int timeLimit;
    public int maxSolutions = 2;
    public long nodeCount;
    public int solutionCount;
    public Board grid;
    public Board solution;

    private long deadline;
    private int[] values;

    public boolean generate(Board grid, Random random, int timeLimit) throws InterruptedException {
        this.grid = grid;
        this.timeLimit = timeLimit;
        start();
        values = new int[81];
        if (!fill(0, random)) return false;
        for (int i = 0; i < 81; i++) {
            grid.cellAt(i % 9, i / 9).value = values[i];
        }
        grid.computeCandidates();
        return true;
    }

    public void search(SolutionCounter counter, Object unused) throws InterruptedException {
        start();
        values = new int[81];
        for (int i = 0; i < 81; i++) {
            values[i] = grid.valueAt(i % 9, i / 9);
        }
        count(counter);
    }

    private void start() {
        deadline = timeLimit > 0 ? System.currentTimeMillis() + timeLimit : Long.MAX_VALUE;
    }

    private void check() throws InterruptedException {
        // The clock is read only when the incremented nodeCount is a multiple of 256, so a timeout
        // is noticed up to 255 nodes late; Thread.interrupted also clears the thread's interrupt
        // flag.
        if (Thread.interrupted() || (++nodeCount & 255) == 0 && System.currentTimeMillis() > deadline) {
            throw new InterruptedException();
        }
    }

    private boolean allowed(int index, int value) {
        int x = index % 9;
        int y = index / 9;
        for (int i = 0; i < 9; i++) {
            if (values[y * 9 + i] == value || values[i * 9 + x] == value) return false;
        }
        // For index 40, x = y = 4, so bx = by = 3 and the box loop below visits indexes 30 to 32,
        // 39 to 41 and 48 to 50.
        int bx = x / 3 * 3;
        int by = y / 3 * 3;
        for (int i = 0; i < 9; i++) {
            if (values[(by + i / 3) * 9 + bx + i % 3] == value) return false;
        }
        return true;
    }

    private boolean fill(int index, Random random) throws InterruptedException {
        if (index == 81) return true;
        check();
        // A random start rotates the order of tries: offset 4 tries 5, 6, 7, 8, 9, 1, 2, 3, 4.
        int offset = random.nextInt(9);
        for (int k = 0; k < 9; k++) {
            int value = (offset + k) % 9 + 1;
            if (allowed(index, value)) {
                values[index] = value;
                if (fill(index + 1, random)) return true;
            }
        }
        values[index] = 0;
        return false;
    }

    /** Counts solutions, filling the empty cell with the fewest choices first; true stops. */
    private boolean count(SolutionCounter counter) throws InterruptedException {
        check();
        int best = -1;
        int bestCount = 10;
        // The scan stops early once a cell with a single choice is found, since no cell can do
        // better; a cell with no choice ends this branch at once.
        for (int i = 0; i < 81 && bestCount > 1; i++) {
            if (values[i] != 0) continue;
            int n = 0;
            for (int v = 1; v <= 9; v++) {
                if (allowed(i, v)) n++;
            }
            if (n == 0) return false;
            if (n < bestCount) {
                best = i;
                bestCount = n;
            }
        }
        if (best < 0) {
            // Only the first solution found is copied into solution; later ones are only counted.
            if (solution == null) {
                solution = new Board(grid);
                for (int i = 0; i < 81; i++) {
                    solution.cellAt(i % 9, i / 9).value = values[i];
                }
            }
            return counter.found();
        }
        for (int v = 1; v <= 9; v++) {
            if (allowed(best, v)) {
                values[best] = v;
                if (count(counter)) {
                    // The cell is cleared before returning, so values is back to how this call
                    // found it.
                    values[best] = 0;
                    return true;
                }
            }
        }
        values[best] = 0;
        return false;
    }
}
