/*
 * One OnClickListener type that picks its action from kind and casts owner to the matching type.
 * Kinds 0 and 1 close the import progress and message dialogs, as the cancel path does. Kind 2
 * emits a TextEvent on an ads fragment's bus and then completes it. Kind 3 closes a
 * StatisticsDialog, and kind 4 sets finished on a SudokuSolver. Any other kind treats the clicked
 * position as a difficulty and reports a CopyFolderEvent.
 */
package com.app.core.importing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.app.dialogs.AdsDialogFragment;
import com.app.dialogs.StatisticsDialog;
import com.app.dialogs.TextEvent;
import com.a.a.event.CopyFolderEvent;
import com.app.core.dialogs.DifficultyPickerDialog;
import com.app.sudoku.util.ProductKeys;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.widget.SudokuSolver;
import com.a.a.sudoku.Difficulty;

public final class ClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; owner must be of the type that branch casts to.
     */
    public final int kind;
    public final Object owner;

    public ClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Difficulty difficulty;
        switch (this.kind) {
            case 0:
                ImportProgressDialog importProgressDialog = (ImportProgressDialog) this.owner;
                Intrinsics.checkNotNullParameter(importProgressDialog, "this$0");
                // f0 failures are ignored so the dismiss listener is still called.
                try {
                    importProgressDialog.f0(false, false);
                } catch (Exception unused) {
                }
                importProgressDialog.dismissListener.onDismiss(importProgressDialog.t0);
                return;
            case 1:
                MessageDialogFragment messageDialogFragment = (MessageDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(messageDialogFragment, "this$0");
                messageDialogFragment.dismissDialog();
                return;
            case 2:
                AdsDialogFragment adsDialogFragment = (AdsDialogFragment) this.owner;
                // Calling getClass() makes a null owner fail here with NullPointerException.
                adsDialogFragment.getClass();
                // The product key is productKey(2) when the UPGRADED_2_HAVE_EXTRA_PUZZLES
                // preference is true, otherwise productKey(1). onComplete is called right after
                // this single event.
                adsDialogFragment.eventBus.onNext(new TextEvent(ProductKeys.productKey(Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES) ? 2 : 1)));
                adsDialogFragment.eventBus.onComplete();
                return;
            case 3:
                StatisticsDialog statisticsDialog = (StatisticsDialog) this.owner;
                Intrinsics.checkNotNullParameter(statisticsDialog, "this$0");
                statisticsDialog.f0(false, false);
                return;
            case 4:
                SudokuSolver sudokuSolver = (SudokuSolver) this.owner;
                Intrinsics.checkNotNullParameter(sudokuSolver, "this$0");
                sudokuSolver.finished = true;
                return;
            default:
                DifficultyPickerDialog difficultyPickerDialog = (DifficultyPickerDialog) this.owner;
                difficultyPickerDialog.getClass();
                // Positions 0 to 7 map in order from VERY_EASY to NIGHTMARE, so position 3 gives
                // ADVANCED; any other position gives UNKNOWN.
                switch (i) {
                    case 0:
                        difficulty = Difficulty.VERY_EASY;
                        break;
                    case 1:
                        difficulty = Difficulty.EASY;
                        break;
                    case 2:
                        difficulty = Difficulty.MODERATE;
                        break;
                    case 3:
                        difficulty = Difficulty.ADVANCED;
                        break;
                    case 4:
                        difficulty = Difficulty.HARD;
                        break;
                    case 5:
                        difficulty = Difficulty.VERY_HARD;
                        break;
                    case 6:
                        difficulty = Difficulty.FIENDISH;
                        break;
                    case 7:
                        difficulty = Difficulty.NIGHTMARE;
                        break;
                    default:
                        difficulty = Difficulty.UNKNOWN;
                        break;
                }
                // The folder id is read from q under the key folderId. The event carries the
                // parent fragment id, the folder id and the chosen difficulty, and it is handed to
                // resultListener before the dialog closes.
                long j = difficultyPickerDialog.q.getLong("folderId");
                CopyFolderEvent copyFolderEvent = new CopyFolderEvent(difficultyPickerDialog.getParentFragmentId(), j, difficulty);
                difficultyPickerDialog.resultListener.accept(copyFolderEvent);
                difficultyPickerDialog.f0(false, false);
                return;
        }
    }
}
