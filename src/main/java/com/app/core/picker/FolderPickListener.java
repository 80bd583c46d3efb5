package com.app.core.picker;

import android.content.DialogInterface;
import android.os.Bundle;

import com.a.a.event.SudokuChangedEvent;
import com.app.core.dialogs.FolderPickerDialog;

/**
 * Click on a folder of a picker dialog. Kind 2, FolderPickerDialog: sends the picked folder with the
 * dialog's "sudokuId" and "requestCode" arguments as a SudokuChangedEvent, then closes the dialog.
 */
public final class FolderPickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public FolderPickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            FolderPickerDialog picker = (FolderPickerDialog) owner;
            long folderId = picker.folderAdapter.getItemId(which);
            Bundle args = picker.arguments;
            picker.resultListener.accept(new SudokuChangedEvent(picker.getParentFragmentId(), folderId,
                    args.getLong("sudokuId"), args.getInt("requestCode")));
            picker.dismissDialog(false, false);
        }
    }
}
