/*
 * Maps a click on one of the board's page buttons to a page number, stores it in the board's
 * pageIndex, then refreshes the navigation buttons and redraws the board.
 */
package com.soltevik.core.ui;

import android.view.View;

import com.app.resources.ViewId;
import com.onegravity.sudoku.game.SudokuBoard;

/**
 * Click listener of the hint page buttons around the board (kind 4): next_view_N and
 * previous_view_N turn to page N and redraw.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final SudokuBoard board;

    public ButtonClickListener(int kind, SudokuBoard board) {
        this.kind = kind;
        this.board = board;
    }

    @Override
    public final void onClick(View view) {
        // Each known id selects exactly one page. An id outside these branches leaves pageIndex as
        // it was, but the buttons are still refreshed and the board redrawn.
        int id = view.getId();
        SudokuBoard board = this.board;
        if (id == ViewId.previous_view_1) {
            board.pageIndex = 1;
        } else if (id == ViewId.next_view_2 || id == ViewId.previous_view_2) {
            board.pageIndex = 2;
        } else if (id == ViewId.next_view_3 || id == ViewId.previous_view_3) {
            board.pageIndex = 3;
        } else if (id == ViewId.next_view_4) {
            board.pageIndex = 4;
        }
        // Runs after every click, whichever branch matched, so a click always ends in a refresh
        // and a redraw.
        SudokuBoard.updateNavButtons(board);
        board.invalidate();
    }
}
