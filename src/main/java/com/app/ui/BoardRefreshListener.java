/*
 * Handles a change notification by dropping the board's current validation mode and requesting a
 * redraw; postInvalidate can be called from threads other than the UI thread.
 */
package com.app.ui;

import com.a.a.sudoku.ChangeListener;
import com.onegravity.sudoku.game.SudokuBoard;

public final class BoardRefreshListener implements ChangeListener {
    public final SudokuBoard board;

    public BoardRefreshListener(final SudokuBoard board) {
        this.board = board;
    }

    @Override
    public void refresh() {
        this.board.validationMode = null;
        this.board.postInvalidate();
    }

}
