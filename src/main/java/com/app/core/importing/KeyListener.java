/*
 * OnKeyListener that reacts only to key code 4 and picks its action by kind. Kind 0 closes an
 * ImportProgressDialog and calls its dismiss listener with t0. Any other kind dismisses a
 * MessageDialogFragment.
 */
package com.app.core.importing;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final com.a.a.s0.n owner;

    public KeyListener(int i, com.a.a.s0.n dialogFragment) {
        this.kind = i;
        this.owner = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                ImportProgressDialog importProgressDialog = (ImportProgressDialog) this.owner;
                Intrinsics.checkNotNullParameter(importProgressDialog, "this$0");
                if (keyCode == 4) {
                    try {
                        // f0 failures are ignored so the dismiss listener is still called.
                        importProgressDialog.f0(false, false);
                    } catch (Exception unused) {
                    }
                    importProgressDialog.dismissListener.onDismiss(importProgressDialog.t0);
                }
                // Returns false even after handling key 4, so the event is not reported as
                // consumed.
                return false;
            default:
                MessageDialogFragment messageDialogFragment = (MessageDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(messageDialogFragment, "this$0");
                if (keyCode == 4) {
                    messageDialogFragment.dismissDialog();
                }
                return false;
        }
    }
}
