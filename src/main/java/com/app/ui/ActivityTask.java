/*
 * Ties an activity to a kind and turns the two refresh requests into screen-specific work. Kind 0
 * expects a SudokuEditActivity and signals it with message 1 through a Handler built on its event
 * listener. refreshBoard also drops the edit grid's stored solution first. Any other kind expects
 * a SudokuPlayActivity and posts an ActionRunnable to its UI thread. refreshBoard posts kind 1,
 * which updates controls, and postRefresh posts kind 0, which runs the game-end sequence.
 */
package com.app.ui;

import android.os.Handler;
import android.os.Message;

import com.a.a.sudoku.SudokuGrid;
import com.onegravity.sudoku.game.SudokuEditActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.util.BaseActivity;

public final class ActivityTask {
    public final BaseActivity activity;
    public final int kind;

    public ActivityTask(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void refreshBoard() {
        switch (kind) {
            case 0: {
                SudokuEditActivity act = (SudokuEditActivity) activity;
                SudokuGrid grid = act.sudokuGrid;
                // Clearing both the flag and the array keeps the grid from reporting a solution
                // that may no longer fit the edited board.
                grid.hasSolution = false;
                grid.solution = null;
                // Handler(Callback) binds to the calling thread's Looper, so this must run on a
                // thread that has one. The message with what 1 reaches the listener's
                // handleMessage.
                Handler handler = new Handler(act.sudokuEventListener);
                Message msg = handler.obtainMessage(1);
                msg.sendToTarget();
                return;
            }
            default: {
                ActionRunnable task = new ActionRunnable(this, 1);
                SudokuPlayActivity act = (SudokuPlayActivity) activity;
                act.runOnUiThread(task);
                return;
            }
        }
    }

    public final void postRefresh() {
        switch (kind) {
            case 0 : {
                SudokuEditActivity act = (SudokuEditActivity) activity;
                Handler handler = new Handler(act.sudokuEventListener);
                Message msg = handler.obtainMessage(1);
                msg.sendToTarget();
                return;
            }
            default: {
                ActionRunnable task = new ActionRunnable(this, 0);
                SudokuPlayActivity act = (SudokuPlayActivity) activity;
                act.runOnUiThread(task);
                return;
            }
        }
    }
}
