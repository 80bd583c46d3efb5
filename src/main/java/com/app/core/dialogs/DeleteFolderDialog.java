/*
 * Confirms deleting a folder whose id and name come from the dialog's arguments, then publishes a
 * DeleteFolderAction on resultListener. The folder name is used twice: once to build the message
 * text and once in the published action.
 */
package com.app.core.dialogs;

import android.os.BaseBundle;

import com.a.a.event.DeleteFolderAction;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.StringIds;

public class DeleteFolderDialog extends BaseConfirmDialog {
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay result;
    public DeleteFolderDialog() {
        this.resultListener = PublishRelay.create();
        this.result = resultListener;
    }

    @Override
    public final int getTitleRes() {
        return StringIds.dialog_title_delete_folder;
    }

    @Override
    public final String getMessage() {
        // With a folder name the message is formatted with that name; without one, a fixed message
        // is used.
        String folderName = arguments.getString("folderName");
        if (folderName != null) {
            return getFormattedString(StringIds.dialog_confirm_delete_folder, folderName);
        } else {
            return getString(StringIds.dialog_confirm_delete_folder_empty);
        }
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
        final BaseBundle args = this.arguments;
        // A missing "folderId" reads as 0.
        long folderId = args.getLong("folderId", 0L);
        // folderName may be null here; it is passed to the action as is.
        String folderName = args.getString("folderName");
        DeleteFolderAction action = new DeleteFolderAction(folderName, getParentFragmentId(), folderId);
        resultListener.accept(action);
    }
}
