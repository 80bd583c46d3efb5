/*
 * Immutable solver outcome: whether a solution was found, the solved grid (which may be null), and
 * how many solutions were counted. Equality covers all three fields.
 */
package com.a.a.solver;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.sudoku.SudokuGrid;

public final class SolverResult {
    public final boolean solved;
    public final SudokuGrid solvedGrid;
    public final int nrOfSolutions;

    public SolverResult(boolean solved, SudokuGrid solvedGrid, int nrOfSolutions) {
        this.solved = solved;
        this.solvedGrid = solvedGrid;
        this.nrOfSolutions = nrOfSolutions;
    }

    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolverResult)) {
            return false;
        }
        SolverResult solverResult = (SolverResult) obj;
        if (this.solved == solverResult.solved && Intrinsics.areEqual(this.solvedGrid, solverResult.solvedGrid) && this.nrOfSolutions == solverResult.nrOfSolutions) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    /**
     * Combines the fields as (solvedHash*31 + gridHash)*31 + count, with a null grid counting as
     * 0. For example, solved=true (1231), a null grid and 1 solution give 1182992.
     */
    public final int hashCode() {
        int result = Boolean.hashCode(this.solved) * 31;
        SudokuGrid sudokuGrid = this.solvedGrid;
        int hash = (result + (sudokuGrid == null ? 0 : sudokuGrid.hashCode())) * 31;
        return Integer.hashCode(this.nrOfSolutions) + hash;
    }

    /**
     * Renders as SolverResult(solved=true, solvedGrid=..., nrOfSolutions=1).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SolverResult(solved=");
        sb.append(this.solved);
        sb.append(", solvedGrid=");
        sb.append(this.solvedGrid);
        sb.append(", nrOfSolutions=");
        sb.append(this.nrOfSolutions);
        sb.append(')');
        return sb.toString();
    }
}
