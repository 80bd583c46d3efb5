/*
 * The SolverResult arrives in result, and error is never read. Only a result that is solved with
 * exactly one solution leads on to the search. The solution is copied into a new Board that has
 * the variant, jigsaw flag and layout of the hint source, and it is stored before the search
 * starts. Any other outcome, including a null result, ends the loading state and shows a message.
 */
package com.app.sudoku.observer;

import com.a.a.solver.SolverResult;
import com.a.a.sudoku.GameType;
import com.app.resources.StringIds;
import com.app.sudoku.hint.HintPanel;
import com.app.sudoku.hint.Progress;
import com.app.sudoku.util.AppUtils;
import com.soltevik.model.Board;

import io.reactivex.functions.BiConsumer;

/**
 * Receives the solver's result for a hint request: a unique solution becomes the solved hint grid
 * and the hint search starts; otherwise the panel says that the puzzle can't be solved.
 */
public final class SolutionCallback implements BiConsumer {
    public final HintPanel panel;
    public final GameType gameType;

    public SolutionCallback(HintPanel panel, GameType gameType) {
        this.panel = panel;
        this.gameType = gameType;
    }

    @Override
    public void accept(Object result, Object error) {
        // A null result counts as zero solutions in the else branch below.
        SolverResult solverResult = (SolverResult) result;
        HintPanel panel = this.panel;
        if (solverResult != null && solverResult.solved && solverResult.nrOfSolutions == 1) {
            Board solution = new Board(gameType.variant, gameType.isJigsaw(), panel.hintSource.getLayout());
            AppUtils.copyBoardState(solverResult.solvedGrid, solution, false);
            // The solved grid is set first, so it is already in place when startSearch(1, true)
            // runs.
            panel.gameState.solvedHintGrid = solution;
            panel.startSearch(1, true);
        } else {
            panel.loading = false;
            panel.progressSubject.accept(new Progress(false, null, null));
            // For example, nrOfSolutions 0 picks the "_0" message, while 2 picks the "_n" one.
            int count = solverResult == null ? 0 : solverResult.nrOfSolutions;
            String message = panel.activity.getString(count == 0
                    ? StringIds.toast_sudoku_cant_be_solved_0 : StringIds.toast_sudoku_cant_be_solved_n);
            // The message is anchored to hintText when it exists and to hintArea otherwise.
            com.a.a.T3.i.h(panel.hintText != null ? panel.hintText : panel.hintArea, message, -1).i();
        }
    }
}
