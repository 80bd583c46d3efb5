/*
 * Creates a non-cancelable, untitled progress dialog with the migration message, or a plain Dialog
 * on the safe activity when there is no host context.
 */
package com.app.tasks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.app.dialogs.BaseDialogFragment;
import com.app.resources.StringIds;

public final class DbMigrateProgressDialog extends BaseDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        Context context = getHostContext();
        if (context == null) {
            dialog = new Dialog(getSafeActivity());
        } else {

            ProgressDialog progressDialog = new ProgressDialog(context);
            // No maximum or progress value is set, unlike the init dialog; the message alone tells
            // the user what is going on.
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(null);
            progressDialog.setMessage(context.getString(StringIds.dialog_db_migrate_message));
            dialog = progressDialog;
        }
        return dialog;
    }

}
