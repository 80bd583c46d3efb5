package com.app.sudoku.step;

/**
 * Enumeration class for solving techniques
 *
 */
public enum SolveType {
    // Technique modes
    NakedSingle,
    HiddenBlock,
    HiddenRow,
    HiddenColumn,
    HiddenExtraRegion,
    /**
     * SearchNode serializes these constants by name. Renaming one breaks stored data; reordering
     * only changes ordinal().
     */
    Advanced;
}
