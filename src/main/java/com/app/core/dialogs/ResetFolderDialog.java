/*
 * Confirms resetting a folder and, on confirm, publishes a ResetFolderAction with the parent
 * fragment id and the "folderId" argument. The message text is computed in createDialog, before
 * the base class builds the dialog, and getMessage then returns it.
 */
package com.app.core.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.a.a.event.ResetFolderAction;
import com.app.core.alert.AppDialog;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.StringIds;

public class ResetFolderDialog extends BaseConfirmDialog {
    /**
     * Set only in createDialog; it stays null until then.
     */
    public String resetMessage;
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay resultSingle;

    public ResetFolderDialog() {
        this.resultListener = PublishRelay.create();
        this.resultSingle = resultListener;
    }
    @Override
    public final int getTitleRes() {
        return StringIds.dialog_reset_folder_title;
    }

    @Override
    public final AppDialog createDialog(FragmentActivity activity, Bundle savedInstanceState) {
        final Bundle args = this.arguments;
        String folderName = args.getString("folderName");
        // With a folder name the message is formatted with that name; without one, a fixed message
        // is used.
        if (folderName != null) {
            resetMessage = getFormattedString(StringIds.dialog_reset_folder_message, folderName);
        } else {
            resetMessage = getString(StringIds.dialog_reset_folder_progress_message);
        }
        // The base createDialog calls getMessage while it builds, so resetMessage must be assigned
        // first; if it were assigned later, the dialog would show no message.
        return super.createDialog(activity, savedInstanceState);
    }

    @Override
    public final String getMessage() {
        return resetMessage;
    }

    @Override
    public final int getPositiveLabel() {
        return StringIds.button_reset;
    }

    @Override
    public final int getNegativeLabel() {
        return android.R.string.no;
    }

    @Override
    public final void onConfirm() {
        final Bundle args = this.arguments;
        // A missing "folderId" reads as 0.
        long folderId = args.getLong("folderId");
        ResetFolderAction action = new ResetFolderAction(getParentFragmentId(), folderId);
        resultListener.accept(action);
    }
}
