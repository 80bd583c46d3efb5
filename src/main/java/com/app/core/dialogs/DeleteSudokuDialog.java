/*
 * Confirms deleting one sudoku and, on confirm, publishes a DeleteSudokuAction holding the parent
 * fragment id and the "sudokuId" argument. The message is a fixed string resource, not a formatted
 * one.
 */
package com.app.core.dialogs;

import android.os.Bundle;

import com.a.a.event.DeleteSudokuAction;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.StringIds;

public class DeleteSudokuDialog extends BaseConfirmDialog {
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay result;
    public DeleteSudokuDialog() {
        this.resultListener = PublishRelay.create();
        this.result = resultListener;
    }

    @Override
    public final int getTitleRes() {
        return StringIds.dialog_title_delete_sudoku;
    }

    @Override
    public final int getMessageRes() {
        return StringIds.dialog_confirm_delete_sudoku;
    }

    @Override
    public final int getPositiveLabel() {
        return StringIds.button_delete;
    }

    @Override
    public final int getNegativeLabel() {
        return android.R.string.no;
    }

    @Override
    public final void onConfirm() {
        final Bundle args = this.arguments;
        // Bundle.getLong returns 0 when "sudokuId" is absent.
        long sudokuId = args.getLong("sudokuId");
        DeleteSudokuAction action = new DeleteSudokuAction(getParentFragmentId(), sudokuId);
        resultListener.accept(action);
    }
}
