/*
 * One OnCancelListener type whose action depends on kind, fixed at construction; owner is cast to
 * match. Kind 0 closes an ImportProgressDialog and then calls its dismiss listener with t0. Kind 1
 * dismisses a MessageDialogFragment. Any other kind sets finished on a SudokuSolver. The owner
 * must have the type its kind selects, or the cast throws ClassCastException.
 */
package com.app.core.importing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.widget.SudokuSolver;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;

    public CancelListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ImportProgressDialog importProgressDialog = (ImportProgressDialog) this.owner;
                Intrinsics.checkNotNullParameter(importProgressDialog, "this$0");
                // Exceptions from f0 are swallowed so the dismiss listener below is still called.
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
            default:
                SudokuSolver sudokuSolver = (SudokuSolver) this.owner;
                Intrinsics.checkNotNullParameter(sudokuSolver, "this$0");
                sudokuSolver.finished = true;
                return;
        }
    }
}
