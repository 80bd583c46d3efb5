/*
 * Asks for the name of a new folder and, on confirm, publishes a CreateFolderAction on
 * resultListener with the parent fragment id and the trimmed name. createView inflates the edit
 * layout and keeps its text field in nameField, so onConfirm relies on createView having run
 * first.
 */
package com.app.core.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.a.a.event.CreateFolderAction;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;

public class CreateFolderDialog extends BaseConfirmDialog {
    /**
     * PublishRelay only delivers to subscribers present at accept time, so listeners must
     * subscribe before the user confirms.
     */
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay resultSingle;
    public TextView nameField;


    public CreateFolderDialog() {
        this.resultListener = PublishRelay.create();
        this.resultSingle = resultListener;
    }

    @Override
    public final int getTitleRes() {
        return StringIds.dialog_title_create_folder;
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        View layout = inflater.inflate(LayoutId.sudoku_manage_folder_edit, null, false);
        nameField = (TextView) layout.findViewById(ViewId.text_rename_create_folder);
        return layout;
    }

    @Override
    public final int getPositiveLabel() {
        return StringIds.button_create;
    }

    @Override
    public final int getNegativeLabel() {
        return android.R.string.cancel;
    }

    @Override
    public final void onConfirm() {
        // Surrounding whitespace is trimmed, so an input of "  Easy  " becomes "Easy"; an
        // all-blank input becomes the empty string.
        String newName = nameField.getText().toString().trim();
        CreateFolderAction action = new CreateFolderAction(getParentFragmentId(), newName);
        resultListener.accept(action);
    }


}
