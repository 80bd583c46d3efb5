/*
 * OnDismissListener that acts on kind. Kind 0 sends ValidateTask.instance to a StartupContext
 * through dispatchEvent. Any other kind dismisses a MessageDialogFragment. The target must have
 * the type its kind selects, or the cast throws.
 */
package com.app.core.importing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.torvelia.tasks.ValidateTask;
import com.onegravity.sudoku.startup.StartupContext;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                StartupContext startupContext = (StartupContext) this.target;
                Intrinsics.checkNotNullParameter(startupContext, "$context");
                // ImportResultHandler attaches kind 0 to the success dialog, so closing that
                // dialog dispatches ValidateTask.
                startupContext.dispatchEvent(ValidateTask.instance);
                return;
            default:
                MessageDialogFragment messageDialogFragment = (MessageDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(messageDialogFragment, "this$0");
                messageDialogFragment.dismissDialog();
                return;
        }
    }
}
