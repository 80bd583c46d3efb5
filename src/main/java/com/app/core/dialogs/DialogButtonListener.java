/*
 * Routes a button click of a BaseConfirmDialog to that dialog: mode 0 calls onConfirm, and any
 * other mode calls dismissDialog(false, false). BaseConfirmDialog creates mode 0 for its positive
 * button and mode 1 for its negative button.
 */
package com.app.core.dialogs;

import android.content.DialogInterface;

import com.app.dialogs.BaseDialogFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseConfirmDialog owner;

    public DialogButtonListener(BaseConfirmDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 confirms the dialog, any other mode dismisses it.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                owner.onConfirm();
                return;
            default: {
                BaseDialogFragment dialogFragment = this.owner;
                dialogFragment.dismissDialog(false, false);
                return;
            }
        }
    }
}
