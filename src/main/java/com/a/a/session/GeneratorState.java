package com.a.a.session;

import com.soltevik.app.solver.Solver;

/**
 * State shared by a puzzle generation and its cancel: the solver it uses and the stop flag.
 * kind tells the generation it belongs to; callers pass 10.
 */
public final class GeneratorState {
    public final int kind;
    public final Object solver = new Solver();
    public volatile boolean stopped;

    public GeneratorState(int kind) {
        this.kind = kind;
    }
}
