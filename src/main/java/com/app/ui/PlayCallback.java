/*
 * Receives solver and check results for the play screen. The two-argument accept takes a
 * SolverResult and ignores the second argument. With a unique solution it either fills in the
 * solution and adds a time penalty, or eliminates singles. With zero or several solutions it shows
 * a message saying which. The one-argument accept takes a Boolean from a check. onRestart records
 * a pending restart action on the activity.
 */
package com.app.ui;

import com.a.a.dialogs.GameEndAction;
import io.reactivex.functions.Consumer;
import com.app.core.events.RestartListener;
import com.app.resources.StringIds;
import io.reactivex.functions.BiConsumer;
import com.a.a.solver.SolverResult;
import com.a.a.sudoku.Cell;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuGrid;
import com.app.sudoku.util.AppUtils;
import com.onegravity.sudoku.game.SudokuPlayActivity;

/**
 * For accept(result, err), kind 2 eliminates singles and any other kind fills in the solution. For accept, kind 1
 * checks and applies the solution and any other kind confirms.
 */
public final class PlayCallback implements BiConsumer, Consumer, RestartListener {
    public final SudokuPlayActivity activity;
    public final int kind;

    public PlayCallback(SudokuPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object result, Object err) {
        // A null result fails with a NullPointerException at the next field read.
        SolverResult solverResult = (SolverResult) result;
        switch (kind) {
            default: {
                SudokuPlayActivity act = (SudokuPlayActivity) activity;
                boolean solved = solverResult.solved;
                int solutionCount = solverResult.nrOfSolutions;
                // Both conditions must hold. A result with one solution that is not marked solved
                // matches neither branch and does nothing.
                if (solved && solutionCount == 1) {
                    Sudoku sudoku = act.sudoku;
                    Difficulty diff = sudoku.difficulty;
                    // A puzzle of UNKNOWN difficulty is charged at the BEYOND_NIGHTMARE level.
                    if (diff == Difficulty.UNKNOWN) {
                        diff = Difficulty.BEYOND_NIGHTMARE;
                    }
                    // The penalty is 600000 ms, or ten minutes, per difficulty level. For example,
                    // level 3 gives 1800000 ms, thirty minutes.
                    act.solverAddedTime = 600000L * (long) diff.level;
                    // The time is added before the title views refresh, so the shown time includes
                    // the penalty.
                    sudoku.addTimePlayed(act.solverAddedTime);
                    act.updateTitleViews();
                    // This flag and solverAddedTime are later passed to the congratulations dialog
                    // by ActionRunnable.
                    act.solverWasUsed = true;
                    act.grid.fillSolution();
                } else if (solutionCount != 1) {
                    String message;
                    // Zero solutions selects the _0 message, and any other count that is not 1
                    // selects the _n message.
                    if (solutionCount == 0) {
                        message = act.getString(StringIds.toast_sudoku_cant_be_solved_0);
                    } else {
                        message = act.getString(StringIds.toast_sudoku_cant_be_solved_n);
                    }
                    com.a.a.T3.i.h(act.rootLayout, message, -1).i();
                }
                break;
            }
            case 2: {
                SudokuPlayActivity act = (SudokuPlayActivity) activity;
                boolean solved = solverResult.solved;
                int solutionCount = solverResult.nrOfSolutions;
                if (solved && solutionCount == 1) {
                    act.eliminateSingles();
                } else if (solutionCount != 1) {
                    String message;
                    if (solutionCount == 0) {
                        message = act.getString(StringIds.toast_sudoku_cant_be_solved_0);
                    } else {
                        message = act.getString(StringIds.toast_sudoku_cant_be_solved_n);
                    }
                    com.a.a.T3.i.h(act.rootLayout, message, -1).i();
                }
                break;
            }
        }
    }

    @Override
    public void accept(Object result) {
        SudokuPlayActivity act = activity;
        // The result is unboxed, so a null value throws a NullPointerException.
        boolean solved = (boolean) result;
        switch (kind) {
            case 1 : {
                if (solved) {
                    SudokuGrid grid = act.grid;
                    // With a stored solution the entries are compared here. Without one the solver
                    // runs first and its result comes back to a new callback.
                    if (grid.hasSolution) {
                        // Check the entered cells against the stored solution.
                        boolean matches = true;
                        // The solution is stored row by row, so row 2, column 4 is index 22.
                        // getCell takes the column first. Empty cells are skipped, and the outer
                        // condition stops the scan after the first mismatch.
                        for (int row = 0; row < 9 && matches; row++) {
                            for (int col = 0; col < 9; col++) {
                                Cell cell = grid.getCell(col, row);
                                if (!cell.isEmpty() && cell.value != grid.solution[row * 9 + col]) {
                                    matches = false;
                                    break;
                                }
                            }
                        }
                        if (matches) {
                            Sudoku sudoku = act.sudoku;
                            Difficulty diff = sudoku.difficulty;
                            if (diff == Difficulty.UNKNOWN) {
                                diff = Difficulty.BEYOND_NIGHTMARE;
                            }
                            act.solverAddedTime = 600000L * (long) diff.level;
                            sudoku.addTimePlayed(act.solverAddedTime);

                            act.updateTitleViews();
                            act.solverWasUsed = true;

                            // The grid is reset with its validateEntries setting before the
                            // solution is filled. Listeners are notified only after the fill.
                            act.grid.reset(act.grid.validateEntries);
                            act.grid.fillSolution();
                            act.grid.notifyListeners();
                            return;
                        }
                        // Any entered value that differs from the solution skips the fill and
                        // shows the check result.
                        AppUtils.checkAndShowResult(act, act.sudoku, act.gameModel, true);
                    } else {
                        // Kind 4 takes the default branch of accept(result, err), which fills the
                        // solution once the solver finishes.
                        act.solveAndObserve(new PlayCallback(act, 4));
                    }
                }
                return;
            }
            default: {
                // Only a true result finishes the puzzle, and false does nothing.
                if (solved) {
                    act.finishPuzzle();
                }
                return;
            }
        }
    }

    @Override
    public void onRestart(Object value) {
        // The passed value is ignored, and every call sets the same RESTART action.
        GameEndAction action = GameEndAction.RESTART;
        activity.pendingAction = action;
    }
}
