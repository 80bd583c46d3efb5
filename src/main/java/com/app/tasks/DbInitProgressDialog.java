/*
 * Builds a non-cancelable horizontal progress dialog with no title and the database-init message,
 * whose maximum is the count given at construction. The ProgressDialog is kept in a field so
 * progress can be set on it later; without a host context a plain Dialog is returned and the field
 * is not assigned.
 */
package com.app.tasks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.app.dialogs.BaseDialogFragment;
import com.app.resources.StringIds;

public final class DbInitProgressDialog extends BaseDialogFragment {

    public final int maxProgress;

    /**
     * Null until onCreateDialog runs with a host context, so code that sets progress must check it
     * first.
     */
    public ProgressDialog progressDialog;

    public DbInitProgressDialog(int i) {
        this.maxProgress = i;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        Context context = getHostContext();
        if (context != null) {
            this.progressDialog = new ProgressDialog(context);
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                // Determinate mode, so the bar follows setProgress calls instead of animating on
                // its own.
                progressDialog.setIndeterminate(false);
            }
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.setCancelable(false);
            }
            ProgressDialog progressDialog3 = this.progressDialog;
            if (progressDialog3 != null) {
                progressDialog3.setProgress(0);
            }
            ProgressDialog progressDialog4 = this.progressDialog;
            if (progressDialog4 != null) {
                progressDialog4.setMax(this.maxProgress);
            }
            ProgressDialog progressDialog5 = this.progressDialog;
            if (progressDialog5 != null) {
                // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar showing progress against the
                // max, such as 3000 of 15000.
                progressDialog5.setProgressStyle(1);
            }
            ProgressDialog progressDialog6 = this.progressDialog;
            if (progressDialog6 != null) {
                progressDialog6.setTitle(null);
            }
            ProgressDialog progressDialog7 = this.progressDialog;
            if (progressDialog7 != null) {
                progressDialog7.setMessage(context.getString(StringIds.dialog_db_init_message));
            }
            dialog = this.progressDialog;
            if (dialog != null) {
                return dialog;
            }
        }
        // no host context: fall back to a plain dialog
        dialog = new Dialog(getSafeActivity());
        return dialog;
    }
}
