/*
 * Ends a play session or refreshes the play controls on the UI thread, chosen by kind. Kind 0 sets
 * the game mode from the puzzle's solved state and turns off hint mode. It then clears the grid's
 * stacks, writes the puzzle to the database, refreshes controls and requests a cloud sync. Last,
 * it opens a congratulations dialog that carries the session's figures and listens for the
 * dialog's first user action. Any other kind only refreshes the controls. The owner's activity is
 * cast to SudokuPlayActivity, so it must be one.
 */
package com.app.ui;

import android.os.Bundle;

import com.app.core.callbacks.DispatchConsumer;
import com.app.core.storage.SudokuDatabase;
import com.a.a.dialogs.CongratulationsDialog;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.game.SudokuPlayActivity;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.Objects;

public final class ActionRunnable implements Runnable {
    public final ActivityTask owner;
    public final int kind;

    public ActionRunnable(ActivityTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 :
                SudokuPlayActivity act0 = (SudokuPlayActivity) owner.activity;
                // A SOLVED puzzle gives mode 1, and any other play state gives mode 2.
                int state = act0.sudoku.state == PlayState.SOLVED ? 1 : 2;
                act0.gameModel.setGameMode(state);
                ((SudokuPlayActivity) owner.activity).gameModel.setHintModeOn(false);
                Sudoku sudoku = ((SudokuPlayActivity) owner.activity).sudoku;
                // Locking the Sudoku keeps the stack clearing and the modified mark together for
                // any other code that synchronizes on the same object.
                synchronized (sudoku) {
                    sudoku.grid.clearStacks(true);
                    sudoku.updateModified();
                }

                SudokuPlayActivity act2 = (SudokuPlayActivity) owner.activity;
                SudokuDatabase db = (SudokuDatabase) act2.database;
                sudoku = act2.sudoku;
                // The save runs after the stacks are cleared and the modified mark is updated, so
                // the stored row holds that state. The row is keyed by the puzzle's sudokuId.
                db.updateSudoku(sudoku.sudokuId, sudoku, true);

                ((SudokuPlayActivity) owner.activity).updateControls();
                ((CloudSyncManagerImpl)((SudokuPlayActivity) owner.activity).syncManager).requestPuzzlesSync();
                SudokuPlayActivity act5 = (SudokuPlayActivity) owner.activity;
                Sudoku played = act5.sudoku;

                // These values, including the solver flag and penalty time set by PlayCallback,
                // become the dialog's arguments.
                GameType type = played.type;
                Difficulty level = played.difficulty;
                long timePlayed = played.getTimePlayed();
                boolean isSolverUsed = act5.solverWasUsed;
                long addedTime = act5.solverAddedTime;
                Bundle args = new Bundle();
                // Enums are stored by constant name, so the receiver gets strings such as the
                // name() of the Difficulty rather than ordinals.
                args.putString("type", type.name());
                args.putString("level", level.name());
                args.putLong("timePlayed", timePlayed);
                args.putBoolean("solverWasUsed", isSolverUsed);
                args.putLong("solverAddedTime", addedTime);
                CongratulationsDialog dialog = new CongratulationsDialog();
                dialog.Z(args);
                Observable results = dialog.userAction;
                CompositeDisposable disposables = act5.disposables;
                // The onSubscribe hook is built with the activity's CompositeDisposable and
                // receives the subscription's Disposable.
                DispatchConsumer onSubscribe = new DispatchConsumer(17, disposables);
                Scheduler scheduler = com.a.a.a7.c.a();
                // The result handler gets the owning ActivityTask, so it can reach the same
                // activity.
                DispatchConsumer onResult = new DispatchConsumer(19, owner);
                Consumer onError = Functions.ON_ERROR_MISSING;
                // Subscribe to the dialog's result; failures other than NullPointerException are rethrown wrapped in one.
                try {
                    // firstOrError keeps only the first emitted action. If the stream completes
                    // empty, the error goes to ON_ERROR_MISSING, and results arrive on the
                    // scheduler returned above.
                    results.firstOrError().doOnSubscribe(onSubscribe).observeOn(scheduler).subscribe(onResult, onError);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // Fatal JVM errors are rethrown as they are, before any wrapping.
                    Exceptions.throwIfFatal(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
                // The subscription is already in place before the dialog becomes visible to the
                // user.
                act5.showFragment(111, dialog);
                return;
            // Any kind other than 0, such as the kind 1 posted by ActivityTask.refreshBoard, only
            // updates the controls.
            default :
                ((SudokuPlayActivity) owner.activity).updateControls();
        }
    }
}
