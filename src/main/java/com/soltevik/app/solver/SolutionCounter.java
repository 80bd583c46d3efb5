package com.soltevik.app.solver;

import com.soltevik.model.Board;

/**
 * What a {@link Solver} search reports a solution to: it counts them on the solver.
 */
public final class SolutionCounter {
    public final Solver solver;
    public final Board grid;

    public SolutionCounter(Solver solver, Board grid) {
        this.solver = solver;
        this.grid = grid;
    }

    /** Called for every solution found; true stops the search. */
    public boolean found() {
        solver.solutionCount++;
        return solver.solutionCount >= solver.maxSolutions;
    }
}
