/*
 * Lets the user rename a folder. The edit field is pre-filled with the "folderName" argument, and
 * on confirm a RenameFolderAction carries the trimmed new name, the parent fragment id and the
 * "folderId" argument. createView sets nameField, which onConfirm reads later.
 */
package com.app.core.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.a.a.event.RenameFolderAction;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;

public class RenameFolderDialog extends BaseConfirmDialog {
    public TextView nameField;
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay resultSingle;

    public RenameFolderDialog() {
        this.resultListener = PublishRelay.create();
        this.resultSingle = resultListener;
    }

    @Override
    public final int getTitleRes() {
        return StringIds.dialog_title_rename_folder;
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        View layout = inflater.inflate(LayoutId.sudoku_manage_folder_edit, null, false);
        // Uses the same layout and field as the create-folder dialog.
        nameField = (TextView) layout.findViewById(ViewId.text_rename_create_folder);

        final Bundle args = this.arguments;

        String folderName = args.getString("folderName");
        // Without a folder name the field keeps whatever text the layout gives it.
        if (folderName != null) {
            nameField.setText(folderName);
        }
        return layout;
    }

    @Override
    public final int getPositiveLabel() {
        return StringIds.button_rename;
    }

    @Override
    public final int getNegativeLabel() {
        return android.R.string.cancel;
    }

    @Override
    public final void onConfirm() {
        // Trimmed, so an input of " Work " is renamed to "Work"; nothing here rejects an empty
        // result.
        String newName = nameField.getText().toString().trim();
        final Bundle args = this.arguments;
        // A missing "folderId" reads as 0.
        long folderId = args.getLong("folderId");
        RenameFolderAction action = new RenameFolderAction(newName, getParentFragmentId(), folderId);
        resultListener.accept(action);
    }
}
