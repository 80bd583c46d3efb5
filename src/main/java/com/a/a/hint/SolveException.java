package com.a.a.hint;

import com.app.sudoku.step.AbstractStep;

/**
 * Thrown if the {@link HintSearch} finds a hint, or is unable to solve the
 * puzzle.
 */
public final class SolveException extends Exception {
    private static final long serialVersionUID = -8350991310353238441L;

    /**
     * 1 if the puzzle cannot be solved, 3 if a hint was found.
     */
    public final int code;
    /**
     * Only used if a hint was found -- the hint that was found.
     */
    public final AbstractStep result;

    /**
     * Used to stop the search: code 1 means unsolvable with a null result, and code 3 carries the
     * hint found.
     */
    public SolveException(int code, AbstractStep result) {
        this.code = code;
        this.result = result;
    }
}
