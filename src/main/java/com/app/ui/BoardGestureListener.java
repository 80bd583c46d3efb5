/*
 * Alternative gesture mapping for the board, built on SimpleOnGestureListener. Pressing down
 * highlights the touched cell. A double tap selects it, while single taps, both the raw lift and
 * the confirmed tap, only clear the touch state. A long press clears the touch state and then
 * tells each controller listener that the board view changed. Unlike BoardGestureHandler, a single
 * tap here never selects a cell.
 */
package com.app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.a.a.game.GameListener;
import com.onegravity.sudoku.game.SudokuBoard;

import java.util.Vector;

public final class BoardGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SudokuBoard board;

    public BoardGestureListener(final SudokuBoard sudokuBoard) {
        this.board = sudokuBoard;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        SudokuBoard.highlightTouchCell(this.board, e);
        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        final SudokuBoard board = this.board;
        final int[] colors = SudokuBoard.HIGHLIGHT_COLORS;
        // GestureDetector also calls onSingleTapUp for the first tap of a double tap, so touch is
        // cleared before onDoubleTap selects the cell. onSingleTapConfirmed fires only when no
        // second tap follows.
        board.clearTouch();
        return true;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        SudokuBoard.selectTouchCell(this.board, e);
        return true;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        final SudokuBoard board = this.board;
        final int[] colors = SudokuBoard.HIGHLIGHT_COLORS;
        board.clearTouch();
        // Sends each controller listener the same board-view-changed notification that
        // BoardGestureHandler sends on a long press.
        final Vector listeners = board.controller.listeners;
        for (final GameListener v : (Vector<GameListener>)listeners) {
            final GameListener listener = v;
            listener.onBoardViewChanged(board);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        final SudokuBoard board = this.board;
        final int[] colors = SudokuBoard.HIGHLIGHT_COLORS;
        board.clearTouch();
        return true;
    }

}
