/*
 * Yes-button handler for the restore dialog. Any click pushes a RestoreRequest holding the parent
 * fragment's id into the dialog's onRestore relay, and the dialog and button arguments are
 * ignored.
 */
package com.a.a.settings;

import android.content.DialogInterface;

public final class RestoreClickListener implements DialogInterface.OnClickListener {
    public final RestoreDialogFragment fragment;
    public final long parentId;

    public RestoreClickListener(RestoreDialogFragment paramRestoreDialogFragment, long paramLong) {
        this.fragment = paramRestoreDialogFragment;
        this.parentId = paramLong;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.fragment.onRestore.accept(new RestoreRequest(this.parentId));
    }
}
