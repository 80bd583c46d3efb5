/*
 * Dismiss handler bound to one ImportFragment and one StartupContext. It passes the fragment's job
 * to y.c and then dispatches NotifyTask.instance on the context. ImportProgressDialog keeps it as
 * dismissListener, and the kind 0 cancel, click and key handlers call it directly.
 */
package com.app.core.importing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.W7.y;
import com.torvelia.tasks.NotifyTask;
import com.onegravity.sudoku.startup.StartupContext;

public final class ImportDismissListener implements DialogInterface.OnDismissListener {
    public final StartupContext context;
    public final ImportFragment owner;

    public ImportDismissListener(ImportFragment importFragment, StartupContext startupContext) {
        this.owner = importFragment;
        this.context = startupContext;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImportFragment importFragment = this.owner;
        Intrinsics.checkNotNullParameter(importFragment, "this$0");
        StartupContext startupContext = this.context;
        Intrinsics.checkNotNullParameter(startupContext, "$context");
        y.c(importFragment.job);
        startupContext.dispatchEvent(NotifyTask.instance);
    }
}
