package com.puzzle.app.util;

import com.a.a.sudoku.SudokuGrid;

/**
 * Sudoku grid helpers.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    /**
     * Gives each of the nine blocks of the grid a colour group 0 to 3 such that blocks that touch
     * (share a cell edge) get different groups.
     */
    public static int[] findGroups(final SudokuGrid grid) {
        final boolean[][] touching = new boolean[9][9];
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                final int block = grid.blockCodeAt(x, y);
                if (x < 8) {
                    final int right = grid.blockCodeAt(x + 1, y);
                    touching[block][right] = touching[right][block] = block != right;
                }
                if (y < 8) {
                    final int below = grid.blockCodeAt(x, y + 1);
                    touching[block][below] = touching[below][block] = block != below;
                }
            }
        }
        final int[] groups = new int[9];
        assign(touching, groups, 0);
        return groups;
    }

    /** Backtracking four-colouring of blocks block..8; the blocks of a plane grid always fit. */
    private static boolean assign(final boolean[][] touching, final int[] groups, final int block) {
        if (block == 9) {
            return true;
        }
        for (int group = 0; group < 4; group++) {
            boolean free = true;
            for (int other = 0; other < block && free; other++) {
                free = !touching[block][other] || groups[other] != group;
            }
            if (free) {
                groups[block] = group;
                if (assign(touching, groups, block + 1)) {
                    return true;
                }
            }
        }
        return false;
    }
}
