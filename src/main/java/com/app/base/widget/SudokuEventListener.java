package com.app.base.widget;

import android.os.Handler;
import android.os.Message;

import com.onegravity.sudoku.game.SudokuEditActivity;

/**
 * Handler callback of the edit screen (kind 1): message 1, sent when the grid changed, refreshes
 * the control buttons.
 */
public final class SudokuEventListener implements Handler.Callback {
    public final int kind;
    public final SudokuEditActivity activity;

    public SudokuEventListener(int kind, SudokuEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        this.activity.updateControlButtons();
        return true;
    }
}
