package com.app.sudoku.solver;

/**
 * Thrown by a step collector to stop a running technique.
 */
public class ContradictionException extends Exception {
    private static final long serialVersionUID = 1L;
}
