/*
 * Turns raw touch gestures on a Sudoku board into board actions. Pressing down highlights the
 * touched cell, and lifting a single tap selects it. A long press clears the touch state and then
 * notifies each listener registered on the board's controller that the board view changed. Scrolls
 * and flings return false, so they are left unconsumed.
 */
package com.app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.a.a.game.GameListener;
import com.onegravity.sudoku.game.SudokuBoard;

import java.util.Vector;

public final class BoardGestureHandler implements GestureDetector.OnGestureListener {
    public final SudokuBoard board;

    public BoardGestureHandler(final SudokuBoard sudokuBoard) {
        this.board = sudokuBoard;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        SudokuBoard.highlightTouchCell(this.board, e);
        // Returning true here lets GestureDetector go on to report the tap and long-press
        // callbacks for this touch sequence.
        return true;
    }

    @Override
    public void onShowPress(final MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        SudokuBoard.selectTouchCell(this.board, e);
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        final SudokuBoard board = this.board;
        final int[] colors = SudokuBoard.HIGHLIGHT_COLORS;
        board.clearTouch();
        // The Vector's fail-fast iterator throws ConcurrentModificationException if a listener
        // adds or removes listeners during this loop.
        final Vector listeners = board.controller.listeners;
        for (final GameListener v : (Vector<GameListener>)listeners) {
            final GameListener listener = v;
            listener.onBoardViewChanged(board);
        }
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        return false;
    }

}
