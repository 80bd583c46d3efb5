/*
 * Dialog fragment that builds an indeterminate, cancelable progress dialog titled with the app
 * name. ImportResultHandler later rewrites its message. Cancelling, pressing its cancel button or
 * pressing key code 4 all go to the kind 0 branches of CancelListener, ClickListener and
 * KeyListener. Those branches close this fragment and then call dismissListener with t0.
 */
package com.app.core.importing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.app.resources.StringIds;

public final class ImportProgressDialog extends com.a.a.s0.n {
    public final AppInfo config;
    public final DialogInterface.OnDismissListener dismissListener;
    /**
     * Set in g0 and read by ImportResultHandler for progress text; it stays null if g0 had no
     * context.
     */
    public ProgressDialog progressDialog;
    public final Logger2 logger;

    /**
     * The three listener classes call dismissListener directly, not through Android's dismiss
     * callback.
     */
    public ImportProgressDialog(AppInfo appInfo, Logger2 logger2, ImportDismissListener importDismissListener) {
        Intrinsics.checkNotNullParameter(appInfo, "config");
        Intrinsics.checkNotNullParameter(logger2, "logger");
        this.config = appInfo;
        this.logger = logger2;
        this.dismissListener = importDismissListener;
    }

    @Override
    public final Dialog g0(Bundle bundle) {
        Context context = o();
        // With no context from o(), a plain Dialog on W() is returned and progressDialog is not
        // set.
        if (context != null) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            this.progressDialog = progressDialog;
            progressDialog.setIndeterminate(true);
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.setCancelable(true);
            }
            ProgressDialog progressDialog3 = this.progressDialog;
            if (progressDialog3 != null) {
                progressDialog3.setOnCancelListener(new CancelListener(0, this));
            }
            ProgressDialog progressDialog4 = this.progressDialog;
            if (progressDialog4 != null) {
                progressDialog4.setProgressStyle(0);
            }
            ProgressDialog progressDialog5 = this.progressDialog;
            if (progressDialog5 != null) {
                progressDialog5.setTitle(this.config.getAppName());
            }
            ProgressDialog progressDialog6 = this.progressDialog;
            if (progressDialog6 != null) {
                // Starts with "1" as the count; ImportResultHandler replaces it when the reported
                // code is a multiple of 10.
                progressDialog6.setMessage(context.getString(StringIds.dialog_import_message, "1"));
            }
            ProgressDialog progressDialog7 = this.progressDialog;
            if (progressDialog7 != null) {
                progressDialog7.setButton(context.getString(android.R.string.cancel), new ClickListener(0, this));
            }
            ProgressDialog progressDialog8 = this.progressDialog;
            if (progressDialog8 != null) {
                progressDialog8.setOnKeyListener(new KeyListener(0, this));
            }
            ProgressDialog progressDialog9 = this.progressDialog;
            if (progressDialog9 != null) {
                return progressDialog9;
            }
        }
        return new Dialog(W());
    }
}
