package com.app.core.callbacks;

import com.a.a.dialogs.GameEndAction;
import com.app.ui.ActivityTask;
import com.app.ui.KeypadInputListener;
import com.onegravity.sudoku.game.SudokuEditActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Consumer of a dialog's result stream, by kind: 17 keeps the subscription in the activity's
 * disposables, 18 leaves the edit screen unsaved when cancelling is confirmed, 19 hands the game-end
 * choice to the play screen.
 */
public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 17:
                ((CompositeDisposable) this.target).add((Disposable) value);
                return;
            case 18:
                if (Boolean.TRUE.equals(value)) {
                    SudokuEditActivity edit = (SudokuEditActivity) ((KeypadInputListener) this.target).activity;
                    // the edits are dropped: the save on pause then finds the grid unchanged
                    edit.savedGrid = edit.sudokuGrid;
                    edit.finish();
                }
                return;
            default:
                SudokuPlayActivity activity = (SudokuPlayActivity) ((ActivityTask) this.target).activity;
                activity.pendingAction = (GameEndAction) value;
                activity.handlePendingAction(true);
        }
    }
}
